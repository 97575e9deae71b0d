/*
 * Gives the app one object for reading and changing coin data and for making withdrawals. Each
 * public CoinApi method wraps a private request method in runWhenLoggedIn, so the request goes out
 * only once a user id is known or a login attempt has ended. Request methods pass their parameters
 * to one of the two network helpers held in fields, along with lambdas or anonymous listeners for
 * the reply. Success handlers take one field out of the JSON reply and either parse it into a bean
 * with fastjson or pass the org.json value on. Results reach the caller through deliverSuccess or
 * deliverError, which hand the listener call to HandlerUtils.postToMainThread. Withdrawals also
 * bind a WeChat or Alipay account first when the user service reports that none is bound.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no state between calls apart from the two network helpers, so every request made through
 * the singleton shares the same two helper instances.
 */
public class CoinManager implements CoinApi {

    /**
     * Built once, when the singleton is constructed, from the context AdContext returns at that
     * moment. It carries every request in this class that does not go through the withdrawal
     * controller: configs, coin operations, tasks, user coin info and the coin record array.
     */
    private final EncryptedApiRequest coinRequester = new EncryptedApiRequest(com.telmeno.core.adcore.core.AdContext.getContext());
    /**
     * Also built at construction. It carries the withdrawal list, the record list, the WeChat
     * withdrawal by exchange id and the account withdrawal by type, account and name.
     */
    private final WithdrawNetController withdrawNet = new WithdrawNetController(com.telmeno.core.adcore.core.AdContext.getContext());

    /**
     * Holder idiom. The JVM initializes InstanceHolder, and so creates the single CoinManager,
     * only on the first access from getInstance. Class initialization runs once even when several
     * threads reach it together, so no explicit locking is needed.
     */
    private static class InstanceHolder {
        private static final CoinManager instance = new CoinManager();
    }

    /**
     * Returns the shared instance. The first call also builds both network helpers, so
     * AdContext.getContext() is read at that moment, not when CoinManager itself is loaded.
     */
    public static CoinManager getInstance() {
        long timeStart = System.currentTimeMillis();
        CoinManager result = InstanceHolder.instance;
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Runs the operation right away when a user id is known; otherwise logs in first
    // and runs it once the login attempt finishes, whether it succeeded or not.
    private void runWhenLoggedIn(Runnable operation) {
        long timeStart = System.currentTimeMillis();
        // The user service is looked up again on every call. When it is null the whole block is
        // skipped: the operation never runs, and neither listener of the wrapped request is ever
        // called.
        IUserService userService = com.telmeno.core.base.services.ServiceManager.getService(IUserService.class);
        if (userService != null) {
            WxUserLoginResult currentUser = userService.getWxUserInfo();
            // Only a user object with a non-null id counts as logged in; a user object without an
            // id still goes through login. The return right after running keeps the operation from
            // running a second time after login.
            if (currentUser != null && currentUser.getUserId() != null) {
                operation.run();
                long cost = System.currentTimeMillis() - timeStart;
                if (cost > 1695351121932L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Both outcomes run the same operation, so a request is still sent after a failed
            // login. The login result and the login error are both dropped here.
            userService.loginByAdHead(
                    result -> runOnLoginSuccess(operation, result),
                    error -> runOnLoginError(operation, error)
            );
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the login result and simply runs the deferred operation, on whatever thread invokes
     * this login callback.
     */
    private static void runOnLoginSuccess(Runnable operation, WxUserLoginResult ignored) {
        long timeStart = System.currentTimeMillis();
        operation.run();
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the operation even though login failed. The VolleyError is not passed on, so the caller
     * only hears about problems through the request that follows.
     */
    private static void runOnLoginError(Runnable operation, VolleyError ignored) {
        long timeStart = System.currentTimeMillis();
        operation.run();
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the config list request through postEmpty, which takes no arguments besides the two
     * listeners. The parameter order here, error listener first, is the reverse of
     * fetchCoinConfigs, which swaps them when it calls this.
     */
    private void requestCoinConfigList(CallBackErrorListener errorListener,
                                       CallBackListener<List<CoinConfig>> successListener) {
        long timeStart = System.currentTimeMillis();
        coinRequester.postEmpty(new Response.Listener() {
            // The raw Response.Listener hands over a plain Object, which is cast to JSONObject. A
            // reply of any other type would throw ClassCastException at this cast.
            @Override
            public void onResponse(Object o) {
                long timeStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long cost = System.currentTimeMillis() - timeStart;
                if (cost > 1695351121930L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long timeStart = System.currentTimeMillis();
                // The list arrives as a JSON string inside one field of the reply. It is parsed a
                // second time with fastjson into CoinConfig objects.
                String coinListData = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<CoinConfig> coinList = JSON.parseArray(coinListData, CoinConfig.class);
                // The parsed list goes through deliverSuccess rather than straight to the
                // listener, so the caller is notified by the posted task.
                deliverSuccess(coinList, errorListener, successListener);
                long cost = System.currentTimeMillis() - timeStart;
                if (cost > 1695351121930L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            // Network and server failures go through deliverError, which converts the VolleyError
            // with CommonResp.dealByVolleyError before the caller sees it.
            @Override
            public void onErrorResponse(VolleyError error) {
                long timeStart = System.currentTimeMillis();
                deliverError(error, errorListener);
                long cost = System.currentTimeMillis() - timeStart;
                if (cost > 1695351121930L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for the config list. It defers the request until runWhenLoggedIn has either
     * found a user id or finished a login attempt.
     */
    @Override
    public void fetchCoinConfigs(CallBackListener<List<CoinConfig>> successListener,
                                 CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinConfigList(errorListener, successListener));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as the list request. Here the category is sent through postField, and one field
     * of the reply is parsed into a single CoinConfig instead of a list.
     */
    private void requestCoinConfig(String category,
                                   CallBackErrorListener errorListener,
                                   CallBackListener<CoinConfig> successListener) {
        long timeStart = System.currentTimeMillis();
        coinRequester.postField(category, new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                long timeStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long cost = System.currentTimeMillis() - timeStart;
                if (cost > 1695351121930L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void handleResponse(JSONObject response) {
                long timeStart = System.currentTimeMillis();
                // The field holds a JSON object written as a string; fastjson turns it into one
                // CoinConfig, which is then posted to the success listener.
                deliverSuccess(
                        JSON.parseObject(
                                response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                                CoinConfig.class
                        ),
                        errorListener,
                        successListener
                );
                long cost = System.currentTimeMillis() - timeStart;
                if (cost > 1695351121930L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long timeStart = System.currentTimeMillis();
                deliverError(error, errorListener);
                long cost = System.currentTimeMillis() - timeStart;
                if (cost > 1695351121931L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for a single config. The category is captured by the lambda and used once login
     * has settled.
     */
    @Override
    public void fetchCoinConfig(String category,
                                CallBackListener<CoinConfig> successListener,
                                CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinConfig(category, errorListener, successListener));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Package-private variant that sends, with the coin change, the ad data operateCoinsWithNote
     * collected: order id, ecpm, placement id, position type, source id and position id. It goes
     * through the long postEncryptedOrder overload.
     */
    void requestOperateCoinAdCallback(String sceneCode, int operation,
                                              Double baseReward, String orderId,
                                              double ecpm, String placementId,
                                              String positionType, String sourceId,
                                              String posId,
                                              CallBackErrorListener errorListener,
                                              CallBackListener<OperateCoinInfo> successListener) {
        long timeStart = System.currentTimeMillis();
        coinRequester.postEncryptedOrder(
                sceneCode, operation, baseReward, orderId, ecpm, placementId,
                positionType, sourceId, posId,
                response -> handleAdOperateSuccess(errorListener, successListener, response),
                error -> handleAdOperateError(errorListener, error)
        );
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleAdOperateSuccess(CallBackErrorListener errorListener,
                                        CallBackListener<OperateCoinInfo> successListener,
                                        JSONObject response) {
        long timeStart = System.currentTimeMillis();
        // The reply carries the operation info as a JSON string field, which fastjson parses into
        // OperateCoinInfo.
        String infoData = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        OperateCoinInfo operateCoinInfo = JSON.parseObject(infoData, OperateCoinInfo.class);
        // When the reply also holds a nested object, a numeric field of that object overrides
        // actualCoin. optDouble returns -1 when that field is absent or not a number. For example,
        // a nested object without the field sets actualCoin to -1, while a reply with no nested
        // object keeps whatever fastjson parsed.
        JSONObject coinObj = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (coinObj != null) {
            operateCoinInfo.setActualCoin(coinObj.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        deliverSuccess(operateCoinInfo, errorListener, successListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request failures for the ad-linked operation are only converted and posted; no retry is
     * attempted.
     */
    private void handleAdOperateError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        deliverError(error, errorListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fallback for operateCoinsWithNote when no ad statistics match the order. It sends only the
     * category, operation and amount, through postEncryptedAmount.
     */
    private void requestOperateCoin(String category, int operation,
                                    Double coinAmount,
                                    CallBackErrorListener errorListener,
                                    CallBackListener<OperateCoinInfo> successListener) {
        long timeStart = System.currentTimeMillis();
        coinRequester.postEncryptedAmount(
                category, operation, coinAmount,
                response -> handleOperateCoinSuccess(errorListener, successListener, response),
                error -> handleOperateCoinError(errorListener, error)
        );
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the same way as handleAdOperateSuccess: the info string becomes OperateCoinInfo, and
     * actualCoin is overwritten from the nested object when one is present.
     */
    private void handleOperateCoinSuccess(CallBackErrorListener errorListener,
                                          CallBackListener<OperateCoinInfo> successListener,
                                          JSONObject response) {
        long timeStart = System.currentTimeMillis();
        String infoData = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        OperateCoinInfo operateCoinInfo = JSON.parseObject(infoData, OperateCoinInfo.class);
        JSONObject coinObj = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (coinObj != null) {
            operateCoinInfo.setActualCoin(coinObj.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        deliverSuccess(operateCoinInfo, errorListener, successListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failures of the plain coin operation take the same conversion and posting path as every
     * other request here.
     */
    private void handleOperateCoinError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        deliverError(error, errorListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses between the two coin operation requests by looking up the ad statistics stored under
     * orderId.
     */
    @Override
    public void operateCoinsWithNote(String category, int operation,
                                     Double coinAmount, String orderId,
                                     CallBackListener<OperateCoinInfo> successListener,
                                     CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        // The statistics are read right away, on the caller's thread, before any login wait
        // begins.
        StatisticsAdBean adBean = com.telmeno.core.adcore.ad.loader.cache.ShownAdStatistics.getInstance().get(orderId);
        // A null order id or an order the statistics cache does not know sends the plain request,
        // which carries no ad fields.
        if (orderId == null || adBean == null) {
            runWhenLoggedIn(() -> requestOperateCoin(category, operation, coinAmount, errorListener, successListener));
        } else {
            // The ad fields are copied into locals before runWhenLoggedIn. The lambda therefore
            // sends the values as they stood at this call, even if login takes a while and the
            // statistics change meanwhile.
            String placementId = adBean.getPlacementId();
            // The position type is sent as the text String.valueOf gives for it, not in its
            // original type.
            String position = String.valueOf(adBean.getAdPositionType());
            double ecpm = adBean.getTrueEcpm();
            String sourceId = adBean.getSourceId();
            String posId = adBean.getAdPosId();
            runWhenLoggedIn(() -> requestOperateCoinAdCallback(category, operation, coinAmount,
                    orderId, ecpm, placementId, position, sourceId, posId, errorListener,
                    successListener));
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by operateCoins. It differs from requestOperateCoin only in calling postEncryptedValue
     * instead of postEncryptedAmount, and it parses the reply the same way.
     */
    private void requestOperateCoinDirect(String category, int operation,
                                          Double coinAmount,
                                          CallBackErrorListener errorListener,
                                          CallBackListener<OperateCoinInfo> successListener) {
        long timeStart = System.currentTimeMillis();
        coinRequester.postEncryptedValue(
                category, operation, coinAmount,
                response -> handleDirectOperateSuccess(errorListener, successListener, response),
                error -> handleDirectOperateError(errorListener, error)
        );
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same parsing as the other two operation handlers: the info string becomes OperateCoinInfo,
     * and actualCoin is replaced from the nested object when present, with -1 for a missing or
     * non-numeric field.
     */
    private void handleDirectOperateSuccess(CallBackErrorListener errorListener,
                                            CallBackListener<OperateCoinInfo> successListener,
                                            JSONObject response) {
        long timeStart = System.currentTimeMillis();
        String infoData = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        OperateCoinInfo operateCoinInfo = JSON.parseObject(infoData, OperateCoinInfo.class);
        JSONObject coinObj = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (coinObj != null) {
            operateCoinInfo.setActualCoin(coinObj.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        deliverSuccess(operateCoinInfo, errorListener, successListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failures of the direct operation are converted and posted through deliverError like the
     * others.
     */
    private void handleDirectOperateError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        deliverError(error, errorListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike operateCoinsWithNote, this never consults the ad statistics. It always uses the
     * direct request once login has settled.
     */
    @Override
    public void operateCoins(String category, int operation,
                             Double coinAmount,
                             CallBackListener<OperateCoinInfo> successListener,
                             CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestOperateCoinDirect(category, operation, coinAmount,
                errorListener, successListener));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a category and a task number through postWithCount.
     */
    private void requestCoinTask(String category, int task,
                                 CallBackErrorListener errorListener,
                                 CallBackListener<JSONObject> successListener) {
        long timeStart = System.currentTimeMillis();
        coinRequester.postWithCount(category, task,
                response -> handleCoinTaskSuccess(errorListener, successListener, response),
                error -> handleCoinTaskError(errorListener, error));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the whole reply object on untouched, so the caller has to read the fields it needs
     * itself.
     */
    private void handleCoinTaskSuccess(CallBackErrorListener errorListener,
                                       CallBackListener<JSONObject> successListener,
                                       JSONObject response) {
        long timeStart = System.currentTimeMillis();
        deliverSuccess(response, errorListener, successListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Task request failures go through the shared error path.
     */
    private void handleCoinTaskError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        deliverError(error, errorListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for the task request. The category and task number are captured and sent after
     * login has settled.
     */
    @Override
    public void fetchJsonData(String category, int task,
                              CallBackListener<JSONObject> successListener,
                              CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinTask(category, task, errorListener, successListener));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the postEncryptedOrder overload that takes only the category, not the overload with the
     * ad and order fields.
     */
    private void requestUserCoinInfo(String category,
                                     CallBackErrorListener errorListener,
                                     CallBackListener<UserCoinInfo> successListener) {
        long timeStart = System.currentTimeMillis();
        coinRequester.postEncryptedOrder(category,
                response -> handleUserCoinSuccess(errorListener, successListener, response),
                error -> handleUserCoinError(errorListener, error));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleUserCoinSuccess(CallBackErrorListener errorListener,
                                       CallBackListener<UserCoinInfo> successListener,
                                       JSONObject response) {
        long timeStart = System.currentTimeMillis();
        // Only the info field is parsed into UserCoinInfo; every other part of the reply is
        // dropped.
        String infoData = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserCoinInfo userCoinInfo = JSON.parseObject(infoData, UserCoinInfo.class);
        deliverSuccess(userCoinInfo, errorListener, successListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * User coin info failures reach the caller through the same conversion as the rest.
     */
    private void handleUserCoinError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        deliverError(error, errorListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserCoinInfo(String category,
                                  CallBackListener<UserCoinInfo> successListener,
                                  CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestUserCoinInfo(category, errorListener, successListener));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the category through postStringAlt and returns one array field of the reply.
     */
    private void requestCoinArray(String category,
                                  CallBackErrorListener errorListener,
                                  CallBackListener<JSONArray> successListener) {
        long timeStart = System.currentTimeMillis();
        coinRequester.postStringAlt(category,
                response -> handleCoinArraySuccess(errorListener, successListener, response),
                error -> handleCoinArrayError(errorListener, error));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinArraySuccess(CallBackErrorListener errorListener,
                                        CallBackListener<JSONArray> successListener,
                                        JSONObject response) {
        long timeStart = System.currentTimeMillis();
        // optJSONArray gives null when the field is missing or is not an array. That null is
        // delivered as the success value, so listeners must accept null.
        JSONArray dataArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        deliverSuccess(dataArray, errorListener, successListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinArrayError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        deliverError(error, errorListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this goes through coinRequester and postStringAlt, not through the
     * withdrawal controller that fetchHistoryList and fetchDetailList use.
     */
    @Override
    public void fetchRecordList(String category,
                                CallBackListener<JSONArray> successListener,
                                CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestCoinArray(category, errorListener, successListener));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls withdrawList on the withdrawal controller. The array is taken from the reply in the
     * same way as in handleCoinArraySuccess.
     */
    private void requestWithdrawList(String category,
                                     CallBackErrorListener errorListener,
                                     CallBackListener<JSONArray> successListener) {
        long timeStart = System.currentTimeMillis();
        withdrawNet.withdrawList(category,
                response -> handleWithdrawListSuccess(errorListener, successListener, response),
                error -> handleWithdrawListError(errorListener, error));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleWithdrawListSuccess(CallBackErrorListener errorListener,
                                           CallBackListener<JSONArray> successListener,
                                           JSONObject response) {
        long timeStart = System.currentTimeMillis();
        // A missing or non-array field again reaches the success listener as null rather than as
        // an error.
        JSONArray dataArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        deliverSuccess(dataArray, errorListener, successListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleWithdrawListError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        deliverError(error, errorListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps to withdrawList on the withdrawal controller once login has settled.
     */
    @Override
    public void fetchDetailList(String category,
                                CallBackListener<JSONArray> successListener,
                                CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestWithdrawList(category, errorListener, successListener));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls recordList on the withdrawal controller and extracts one array field from the reply.
     */
    private void requestRecordList(String category,
                                   CallBackErrorListener errorListener,
                                   CallBackListener<JSONArray> successListener) {
        long timeStart = System.currentTimeMillis();
        withdrawNet.recordList(category,
                response -> handleRecordListSuccess(errorListener, successListener, response),
                error -> handleRecordListError(errorListener, error));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleRecordListSuccess(CallBackErrorListener errorListener,
                                         CallBackListener<JSONArray> successListener,
                                         JSONObject response) {
        long timeStart = System.currentTimeMillis();
        // As with the other array handlers, null is delivered when the field is absent or is not
        // an array.
        JSONArray dataArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        deliverSuccess(dataArray, errorListener, successListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleRecordListError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        deliverError(error, errorListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps to recordList on the withdrawal controller once login has settled.
     */
    @Override
    public void fetchHistoryList(String category,
                                 CallBackListener<JSONArray> successListener,
                                 CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestRecordList(category, errorListener, successListener));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Binds WeChat first when needed, then submits the request.
    private void requestWxWithdraw(String category, String exchangeId,
                                   CallBackListener<CommonResp> successListener,
                                   CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        // This runs inside the runWhenLoggedIn operation, so the bind check happens only after
        // login has settled.
        IUserService userService = com.telmeno.core.base.services.ServiceManager.getService(IUserService.class);
        if (userService.hasBindWxInfo()) {
            doWxWithdraw(category, exchangeId, successListener, errorListener);
        } else {
            // Binding uses the application context from AdContext, and only the authorize result
            // moves the flow on. A result code of 0 is the single success case; a null result or
            // any other code ends with an error instead of a withdrawal.
            com.telmeno.core.adcore.core.AdContext.bindWeixin(com.telmeno.core.adcore.core.AdContext.getContext(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult result) {
                    long timeStart = System.currentTimeMillis();
                    if (result != null && result.getResultCode() == 0) {
                        doWxWithdraw(category, exchangeId, successListener, errorListener);
                    } else {
                        deliverError(new VolleyError(
                                StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                    }
                    long cost = System.currentTimeMillis() - timeStart;
                    if (cost > 1695351121931L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Neither the login callback nor the raw SDK response moves this flow on; only
                // onWxLoginAuthorizeResult leads to the withdrawal or the error.
                @Override
                public void loginCallback(WxUserLoginResult result) {
                    long timeStart = System.currentTimeMillis();
                    long cost = System.currentTimeMillis() - timeStart;
                    if (cost > 1695351121931L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    long timeStart = System.currentTimeMillis();
                    long cost = System.currentTimeMillis() - timeStart;
                    if (cost > 1695351121931L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the category and exchange id through wxWithdraw. It is reached either directly or
     * after a successful bind.
     */
    private void doWxWithdraw(String category, String exchangeId,
                              CallBackListener<CommonResp> successListener,
                              CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        withdrawNet.wxWithdraw(category, exchangeId,
                response -> handleWithdrawResult(errorListener, successListener, response),
                error -> handleWithdrawError(errorListener, error));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleWithdrawResult(CallBackErrorListener errorListener,
                                      CallBackListener<CommonResp> successListener,
                                      JSONObject response) {
        long timeStart = System.currentTimeMillis();
        // The status code is read as an int, with -2 when the field is missing or not an integer,
        // and wrapped with an empty message. A reply without the field thus reaches the success
        // listener as a CommonResp with code -2. Every reply Volley hands over as a response lands
        // on the success side, whatever its code, so the caller must check the code.
        int operationType = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        CommonResp resp = new CommonResp(operationType, "");
        deliverSuccess(resp, errorListener, successListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleWithdrawError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        deliverError(error, errorListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The reason argument is passed on as the exchange id of the WeChat withdrawal.
     */
    @Override
    public void submitRequest(String category, String reason,
                              CallBackListener<CommonResp> successListener,
                              CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestWxWithdraw(category, reason, successListener, errorListener));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Type 1 needs a bound WeChat account, type 2 a bound Alipay account; binds first when missing.
    private void requestWithdraw(int exchangeType, String targetAccount,
                                 String realName,
                                 CallBackListener<CommonResp> successListener,
                                 CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        IUserService userService = com.telmeno.core.base.services.ServiceManager.getService(IUserService.class);
        // An exchangeType other than 1 or 2 matches neither branch: nothing is sent and neither
        // listener is called.
        if (exchangeType == 1) {
            if (userService.hasBindWxInfo()) {
                doWithdraw(exchangeType, targetAccount, realName, successListener, errorListener);
            } else {
                // Same bind flow as in requestWxWithdraw. On success it continues with doWithdraw,
                // using the type, account and real name captured from this call.
                com.telmeno.core.adcore.core.AdContext.bindWeixin(com.telmeno.core.adcore.core.AdContext.getContext(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult result) {
                        long timeStart = System.currentTimeMillis();
                        if (result != null && result.getResultCode() == 0) {
                            doWithdraw(exchangeType, targetAccount, realName, successListener, errorListener);
                        } else {
                            deliverError(new VolleyError(
                                    StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                        }
                        long cost = System.currentTimeMillis() - timeStart;
                        if (cost > 1695351121931L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult result) {
                        long timeStart = System.currentTimeMillis();
                        long cost = System.currentTimeMillis() - timeStart;
                        if (cost > 1695351121931L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResp(BaseResp baseResp) {
                        long timeStart = System.currentTimeMillis();
                        long cost = System.currentTimeMillis() - timeStart;
                        if (cost > 1695351121931L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } else if (exchangeType == 2) {
            if (userService.hasBindAliInfo()) {
                doWithdraw(exchangeType, targetAccount, realName, successListener, errorListener);
            } else {
                // Alipay binding needs the activity on top rather than the application context.
                // With no activity on top, the call ends early with an error and binding never
                // starts.
                if (ActivityUtils.getTopActivity() == null) {
                    deliverError(new VolleyError(
                            StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                    long cost = System.currentTimeMillis() - timeStart;
                    if (cost > 1695351121932L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                com.telmeno.core.adcore.core.AdContext.bindAlipay(ActivityUtils.getTopActivity(), new IAliCallback() {
                    // Any successful Alipay login continues with the withdrawal; the parsed result
                    // is not inspected.
                    @Override
                    public void onLoginSuccessful(com.telmeno.core.base.beans.ali.AlipayLoginResult parsedResult) {
                        long timeStart = System.currentTimeMillis();
                        doWithdraw(exchangeType, targetAccount, realName, successListener, errorListener);
                        long cost = System.currentTimeMillis() - timeStart;
                        if (cost > 1695351121931L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onLoginFailure(String errorMsg) {
                        long timeStart = System.currentTimeMillis();
                        deliverError(new VolleyError(
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg), errorListener);
                        long cost = System.currentTimeMillis() - timeStart;
                        if (cost > 1695351121931L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Final step shared by both account types. It sends the type, account and real name through
     * withdraw.
     */
    private void doWithdraw(int exchangeType, String targetAccount,
                            String realName, CallBackListener<CommonResp> successListener,
                            CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        withdrawNet.withdraw(exchangeType, targetAccount, realName,
                response -> handleWithdrawResultCode(errorListener, successListener, response),
                error -> handleWithdrawResultError(errorListener, error));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleWithdrawResultCode(CallBackErrorListener errorListener,
                                          CallBackListener<CommonResp> successListener,
                                          JSONObject response) {
        long timeStart = System.currentTimeMillis();
        // Decoded the same way as handleWithdrawResult: an int field with default -2, wrapped in a
        // CommonResp with an empty message and delivered as success.
        int resultCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        CommonResp resp = new CommonResp(resultCode, "");
        deliverSuccess(resp, errorListener, successListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Withdrawal request failures are converted and posted; the bound account stays as it is.
     */
    private void handleWithdrawResultError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        deliverError(error, errorListener);
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for account withdrawals. Login is settled first, then requestWithdraw checks the
     * binding for the given type.
     */
    @Override
    public void submitTask(int exchangeType, String targetAccount,
                           String realName,
                           CallBackListener<CommonResp> successListener,
                           CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        runWhenLoggedIn(() -> requestWithdraw(exchangeType, targetAccount, realName,
                successListener, errorListener));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both the conversion to CommonResp and the listener call happen inside the lambda handed to
     * HandlerUtils.postToMainThread, not directly in this method.
     */
    private void deliverError(VolleyError error, CallBackErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> notifyError(errorListener, error));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null error listener makes the failure silent. Otherwise the VolleyError is translated by
     * CommonResp.dealByVolleyError and handed to onError.
     */
    private static void notifyError(CallBackErrorListener errorListener, VolleyError error) {
        long timeStart = System.currentTimeMillis();
        if (errorListener != null) {
            errorListener.onError(CommonResp.dealByVolleyError(error));
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the success notification through HandlerUtils.postToMainThread. The data may be null,
     * as the array handlers show, and is passed through unchanged.
     */
    private <T> void deliverSuccess(T data, CallBackErrorListener errorListener,
                                    CallBackListener<T> successListener) {
        long timeStart = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> notifySuccess(successListener, data));
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes raw types so that generic data of any kind can be handed over without a cast. A null
     * success listener drops the result.
     */
    private static void notifySuccess(CallBackListener successListener, Object data) {
        long timeStart = System.currentTimeMillis();
        if (successListener != null) {
            successListener.onSuccess(data);
        }
        long cost = System.currentTimeMillis() - timeStart;
        if (cost > 1695351121932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
