/*
 * Builds and queues encrypted JSON POST requests for a VIP gift feature, one public method per
 * server call. Each method builds a URL through DeviceIdHelper, starts from the base parameter
 * object built from the inherited context, adds its own fields under keys from
 * StringDecoder.decode, wraps the JSON body in a NetRequest marked encrypted, adds it to the
 * inherited requestQueue and returns a RequestHandle. The first five request methods build the URL
 * with buildUrl and getPath(); the last three use buildUrlWithHost with DeviceIdHelper.getHost and
 * getFunName(). Results reach the caller only through the Volley listeners it passes in.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.NetRequest;
import com.syvetor.basis.net.BaseNetModel;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class VipGiftApi extends BaseNetModel {
    /**
     * Created lazily by getInstance and then shared by every caller, so all requests go through
     * one requestQueue.
     */
    private static VipGiftApi instance;

    /**
     * Passes AppContext2.getInstance() up to BaseNetModel; the context and requestQueue fields
     * used by the request methods are inherited from it, not declared here.
     */
    protected VipGiftApi() {
        super(AppContext2.getInstance());
    }

    /**
     * Synchronized so that two threads making the first call at once still create only one
     * instance.
     */
    public static synchronized VipGiftApi getInstance() {
        if (instance == null) {
            instance = new VipGiftApi();
        }
        return instance;
    }


    @Override
    protected String getFunName() {
        // Supplies the function segment for the three URLs built with buildUrlWithHost.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Supplies the path segment for the five URLs built with buildUrl.
     */
    protected String getPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends seven fields of authUserInfo; with Android's org.json, put removes the key when the
     * value is null, so any field that is null is left out of the body. A null authUserInfo throws
     * at the first put, before anything is queued.
     */
    public RequestHandle postOrderParams(AuthUserInfo authUserInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceIdHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getPath(), AppContext.getContext());
        JSONObject jsonParam = DeviceIdHelper.getParamJsonObject(DeviceIdHelper.buildBaseParams(context));
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authUserInfo.id);
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authUserInfo.nickname);
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authUserInfo.avatarUrl);
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authUserInfo.mobile);
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authUserInfo.birthday);
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authUserInfo.address);
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authUserInfo.gender);

        NetRequest request = new NetRequest(
                url,
                DeviceIdHelper.buildRequestBody(jsonParam, AppContext.getContext()),
                listener,
                errorListener);
        // Marked encrypted before add, because once queued the request may be dispatched on
        // another thread.
        request.setEncrypted(true);
        requestQueue.add(request);
        // The handle wraps the same request object that was just queued, so the caller keeps a
        // reference to it.
        return RequestHandle.of(request);
    }

    /**
     * Sends only the base parameters; apart from the decoded URL segment its body matches
     * postAuthorized and postSessionInfo.
     */
    public RequestHandle postBasic(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceIdHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getPath(), AppContext.getContext());
        JSONObject jsonParam = DeviceIdHelper.getParamJsonObject(DeviceIdHelper.buildBaseParams(context));

        NetRequest request = new NetRequest(
                url,
                DeviceIdHelper.buildRequestBody(jsonParam, AppContext.getContext()),
                listener,
                errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Adds the Alipay open id and user id from the bean; as above, a null value leaves its key
     * out.
     */
    public RequestHandle postAlipayAuth(AlipayAuthBean alipayAuthBean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceIdHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getPath(), AppContext.getContext());
        JSONObject jsonParam = DeviceIdHelper.getParamJsonObject(DeviceIdHelper.buildBaseParams(context));
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliOpenId);
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayAuthBean.aliUserId);

        NetRequest request = new NetRequest(
                url,
                DeviceIdHelper.buildRequestBody(jsonParam, AppContext.getContext()),
                listener,
                errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    public RequestHandle postAuthorized(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceIdHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getPath(), AppContext.getContext());
        JSONObject jsonParam = DeviceIdHelper.getParamJsonObject(DeviceIdHelper.buildBaseParams(context));

        NetRequest request = new NetRequest(
                url,
                DeviceIdHelper.buildRequestBody(jsonParam, AppContext.getContext()),
                listener,
                errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Adds only the mobile field of authUserInfo to the base parameters; nothing in this method
     * sets a header on the request.
     */
    public RequestHandle postWithHeader(AuthUserInfo authUserInfo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceIdHelper.buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), getPath(), AppContext.getContext());
        JSONObject jsonParam = DeviceIdHelper.getParamJsonObject(DeviceIdHelper.buildBaseParams(context));
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authUserInfo.mobile);

        NetRequest request = new NetRequest(
                url,
                DeviceIdHelper.buildRequestBody(jsonParam, AppContext.getContext()),
                listener,
                errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * 上传用户信息
     */
    public RequestHandle postUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        // Unlike the methods above, the host is passed explicitly from DeviceIdHelper.getHost and
        // the last segment comes from getFunName().
        String url = DeviceIdHelper.buildUrlWithHost(DeviceIdHelper.getHost(AppContext.getContext()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getFunName(), AppContext.getContext());
        JSONObject jsonParam = DeviceIdHelper.getParamJsonObject(DeviceIdHelper.buildBaseParams(context));
        int vipId = UserSession.getInstance().getVipLevel();
        // A VIP level of 0 or below is not sent at all, so the server sees the key only for
        // positive levels; for example level 0 leaves it out, level 2 sends 2.
        if (vipId > 0) {
            jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vipId);
        }
        String openId = ComponentProvider.getInstance().getAccountService().getOpenId();
        // Both a null and an empty open id skip the key, so the account service may return either
        // when no account is linked.
        if (!TextUtils.isEmpty(openId)) {
            jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), openId);
        }
        // 用户id
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UserSession.getInstance().getUserId());

        NetRequest request = new NetRequest(
                url,
                DeviceIdHelper.buildRequestBody(jsonParam, AppContext.getContext()),
                listener,
                errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * Sends only the base parameters, but to the host-based URL built from getFunName().
     */
    public RequestHandle postSessionInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceIdHelper.buildUrlWithHost(DeviceIdHelper.getHost(AppContext.getContext()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getFunName(), AppContext.getContext());
        JSONObject jsonParam = DeviceIdHelper.getParamJsonObject(DeviceIdHelper.buildBaseParams(context));

        NetRequest request = new NetRequest(
                url,
                DeviceIdHelper.buildRequestBody(jsonParam, AppContext.getContext()),
                listener,
                errorListener);
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    /**
     * The code is sent as given, with no range check here; 0 or a negative value goes out
     * unchanged.
     */
    public RequestHandle postWithCode(int code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String url = DeviceIdHelper.buildUrlWithHost(DeviceIdHelper.getHost(AppContext.getContext()),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getFunName(), AppContext.getContext());
        JSONObject jsonParam = DeviceIdHelper.getParamJsonObject(DeviceIdHelper.buildBaseParams(context));
        jsonParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);

        NetRequest request = new NetRequest(
                url,
                DeviceIdHelper.buildRequestBody(jsonParam, AppContext.getContext()),
                listener,
                errorListener);
        // As in every method, encryption is set before the request enters the queue.
        request.setEncrypted(true);
        requestQueue.add(request);
        return RequestHandle.of(request);
    }


}
