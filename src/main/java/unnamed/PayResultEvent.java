/*
 * Carries a payment outcome code from ResultCode, along with a message and detail text.
 */
package unnamed;

public class PayResultEvent extends CodeWrapper {
    public interface ResultCode {
        int SUCCESS = 0;
        int CANCEL = 1;
        int FAIL = 2;
        int PROCESSING = 3;
    }

    public int resultCode;
    public String message;
    public String detail;
}
