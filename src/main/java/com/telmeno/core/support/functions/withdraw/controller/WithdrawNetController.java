package com.telmeno.core.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The withdraw service: list the withdraw options and records of a coin category, and withdraw.
 */
public class WithdrawNetController extends BaseNetController {

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getBasePath() {
        return "withdraw";
    }

    /** Withdraws option {@code exchangeId} of coin category {@code category} (to the bound WeChat account). */
    public void wxWithdraw(String category, String exchangeId, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        postJson("exchange", body("category", category, "exchangeId", exchangeId), listener, errorListener);
    }

    /** Withdraws to an account of type {@code exchangeType} (1 WeChat, 2 Alipay) held by {@code realName}. */
    public void withdraw(int exchangeType, String targetAccount, String realName, Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        JSONObject body = body("targetAccount", targetAccount, "realName", realName);
        try {
            body.put("exchangeType", exchangeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson("account", body, listener, errorListener);
    }

    /** The withdraw options of coin category {@code category}. */
    public void withdrawList(String category, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postJson("list", body("category", category), listener, errorListener);
    }

    /** The withdraw records of coin category {@code category}. */
    public void recordList(String category, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postJson("records", body("category", category), listener, errorListener);
    }

    private static JSONObject body(String... keysAndValues) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                body.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }
}
