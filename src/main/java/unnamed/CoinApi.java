/*
 * Declares the asynchronous coin and withdrawal calls. Every method returns void and hands its
 * outcome either to the given error listener or to the success listener. The success listener's
 * type differs per call: a list of CoinConfig, one CoinConfig, OperateCoinInfo, UserCoinInfo, a
 * raw JSONObject or JSONArray, or CommonResp. Most calls are keyed by a category string.
 * submitTask is keyed instead by an int exchange type, a target account and a real name. Results
 * come back only through the listeners, so a caller must keep whatever state it needs until one of
 * them fires.
 */
package unnamed;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Coins and withdrawals against the app server: coin configs, coin operations, the user's
 * coin info, record lists and withdraw requests.
 */
public interface CoinApi {
    void fetchCoinConfigs(CallBackListener<List<CoinConfig>> successListener, CallBackErrorListener errorListener);

    void fetchCoinConfig(String category, CallBackListener<CoinConfig> successListener, CallBackErrorListener errorListener);

    /**
     * Takes the same inputs as operateCoins plus an orderId string; coinAmount is a boxed Double,
     * so null can be passed.
     */
    void operateCoinsWithNote(String category, int operation, Double coinAmount, String orderId,
                              CallBackListener<OperateCoinInfo> successListener, CallBackErrorListener errorListener);

    void operateCoins(String category, int operation, Double coinAmount,
                      CallBackListener<OperateCoinInfo> successListener, CallBackErrorListener errorListener);

    void fetchJsonData(String category, int task, CallBackListener<JSONObject> successListener, CallBackErrorListener errorListener);

    void fetchUserCoinInfo(String category, CallBackListener<UserCoinInfo> successListener, CallBackErrorListener errorListener);

    void fetchRecordList(String category, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener);

    void fetchDetailList(String category, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener);

    void fetchHistoryList(String category, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener);

    void submitRequest(String category, String reason, CallBackListener<CommonResp> successListener, CallBackErrorListener errorListener);

    void submitTask(int exchangeType, String targetAccount, String realName,
                    CallBackListener<CommonResp> successListener, CallBackErrorListener errorListener);
}
