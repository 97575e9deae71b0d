/*
 * Network controller built on BaseNetController, which this package's AdEventReporter creates from
 * the application context. postJson builds a URL from getUrl and two helper strings, then sends
 * the JSON body through the base class's request builder with the caller's success and failure
 * listeners. getBasePath gives the base class a fixed path string.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class StatsRequest extends BaseNetController {
    private final String path = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});

    /**
     * Protected, so it can only be created from this package or a subclass, as AdEventReporter
     * does.
     */
    protected StatsRequest(Context context) {
        super(context);
    }

    @Override
    protected String getBasePath() {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            return com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The method code 1 is Volley's Request.Method.POST, so data goes in the request body. The
     * result arrives only through the onSuccess or onFailure listener, never as a return value.
     */
    protected void postJson(JSONObject data, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onFailure) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            String url = getUrl(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            requestBuilder().url(url)
                    .json(data)
                    .success(onSuccess)
                    .fail(onFailure)
                    .method(1)
                    .build()
                    .request();
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected void sendRemoteRequest(int scale, String param, String sdkId, String siteId, String appId, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onFailure) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{

        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }
}
