/*
 * Runs PAY_INIT off the main thread. doInBackground merges the common request fields with every
 * key of the merchant's order JSON plus flag_sms. onPostExecute then runs on the main thread and
 * turns the answer into AuthInfo or an error call. Subclasses override onAuthInfo and onError;
 * both do nothing by default.
 */
package com.zenbevio.secure.request;

import android.content.Context;
import android.os.AsyncTask;

import com.zenbevio.secure.model.AuthInfo;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.net.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;
import java.util.Iterator;

/**
 * Starts a payment at the gateway (PAY_INIT with the order's fields). The answer's user data
 * goes to onAuthInfo; an answer other than ret_code 0000 goes to onError.
 */
public class BaseCallback extends AsyncTask<String, Void, JSONObject> {

    protected final Context context;

    protected final PayOrder order;

    private final int requestSmsToken;

    public BaseCallback(Context context, PayOrder order, int requestSmsToken) {
        this.context = context;
        this.order = order;
        this.requestSmsToken = requestSmsToken;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject obj = RequestHelper.buildRequestParams(context, order);
        try {
            JSONObject fields = order.toJson();
            Iterator<String> it = fields.keys();
            while (it.hasNext()) {
                String key = it.next();
                // Order keys are put after buildRequestParams, so an order key with the same name
                // replaces the common value.
                obj.put(key, fields.get(key));
            }
            // The constructor's int is sent as a decimal string; for example, 1 becomes "1".
            obj.put("flag_sms", String.valueOf(requestSmsToken));
        } catch (JSONException e) {
        }
        return RequestHelper.sendRequest(obj, order, TradeRequest.PAY_INIT);
    }

    @Override
    protected void onPostExecute(JSONObject jsonResp) {
        // A null answer counts as ret_code "", so it reaches onError with an empty message.
        String retCode = jsonResp == null ? "" : jsonResp.optString("ret_code");
        if ("0000".equals(retCode)) {
            onAuthInfo(AuthInfo.fromJson(jsonResp));
        } else {
            onError(jsonResp, retCode, jsonResp == null ? "" : jsonResp.optString("ret_msg"));
        }
    }

    public void onAuthInfo(AuthInfo authInfo) {
    }

    public void onError(JSONObject jsonResp, String retCode, String retMsg) {
    }
}
