package unnamed;

public class Codes {
    public interface StatusCodes {
        int statusCode9999 = 9999;
        int statusCode8888 = 8888;
        int statusCode8887 = 8887;
        int statusCode3838 = 3838;
        int statusCode7777 = 7777;
        int statusCode1000 = 1000;
        int statusCode1001 = 1001;
        int statusCode1002 = 1002;
        int statusCode1003 = 1003;
        int statusCode1008 = 1008;
        int statusCode2001 = 2001;
        int statusCode2002 = 2002;
        int statusCode2003 = 2003;
        int statusCode2004 = 2004;
        int statusCode2005 = 2005;
        int statusCode2006 = 2006;
        int statusCode2007 = 2007;
        int statusCode2014 = 2014;
        int statusCode2015 = 2015;
        int statusCode3001 = 3001;
        int statusCode3002 = 3002;
    }
    
    public interface ErrorCodes {
        int errorCode40102 = 40102;
        int errorCode40001 = 40001;
        int errorCode40103 = 40103;
        int errorCode40201 = 40201;
        int errorCode40301 = 40301;
        int errorCode40302 = 40302;
        int errorCode40303 = 40303;
        int errorCode40304 = 40304;
        int errorCode40305 = 40305;
        int errorCode40306 = 40306;
        int errorCode40210 = 40210;
        int errorCode40313 = 40313;
        int errorCode45000 = 45000;
        int errorCode45001 = 45001;
        int errorCode44001 = 44001;
    }
}
