/*
 * Generic gateway call in three steps. onPreExecute may show a non-cancelable progress dialog, and
 * doInBackground builds and sends the request. onPostExecute dismisses that dialog and picks
 * onSuccess or onError. The progress field carries the dialog between the two main-thread steps.
 * Subclasses such as FindSignsTask fix the trade, and onSuccess does nothing unless overridden.
 */
package com.zenbevio.secure.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.net.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one trade of the session's order in the background, the execute(..) arguments under the
 * trade's field names, showing the message msgRes meanwhile (0: none). ret_code 0000 goes to
 * onSuccess, any other answer to onError, which shows ret_msg. Built without a trade it sends
 * SET_SIGN (the pattern to set and the id number).
 */
public class BaseRequestCallback extends AsyncTask<String, Void, JSONObject> {

    protected final Context context;

    protected final AuthSession session;

    private final int msgRes;

    private final TradeRequest trade;

    private ProgressDialog progress;

    public BaseRequestCallback(Context context, AuthSession session, int msgRes) {
        // The three-argument form sends SET_SIGN, so execute(signCode, idNo) fills sign_code and
        // then id_no.
        this(context, session, msgRes, TradeRequest.SET_SIGN);
    }

    public BaseRequestCallback(Context context, AuthSession session, int msgRes, TradeRequest trade) {
        this.context = context;
        this.session = session;
        this.msgRes = msgRes;
        this.trade = trade;
    }

    @Override
    protected void onPreExecute() {
        if (msgRes != 0 && context instanceof Activity) {
            // A dialog is shown only for an Activity context and a non-zero msgRes. Otherwise
            // progress stays null and onPostExecute skips the dismiss.
            progress = ProgressDialog.show(context, null, context.getString(msgRes), true, false);
        }
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        PayOrder order = session.getOrderInfo();
        JSONObject obj = RequestHelper.buildRequestParams(context, order);
        try {
            obj.put("oid_partner", order.partnerId);
            obj.put("user_id", order.userId);
            obj.put("no_order", order.orderNo);
            // Arguments pair with field names by position, and the shorter list sets the count.
            // Extra arguments are dropped, and missing ones leave their fields unsent. For
            // example, FIND_SIGNS with two arguments sends bind_mob and card_no but no flag.
            for (int i = 0; i < trade.fields.length && i < params.length; i++) {
                obj.put(trade.fields[i], params[i]);
            }
        } catch (JSONException e) {
        }
        return RequestHelper.sendRequest(obj, order, trade);
    }

    @Override
    protected void onPostExecute(JSONObject jsonResp) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        String retCode = jsonResp == null ? "" : jsonResp.optString("ret_code");
        if ("0000".equals(retCode)) {
            onSuccess(jsonResp);
        } else {
            onError(jsonResp, retCode, jsonResp == null ? "" : jsonResp.optString("ret_msg"));
        }
    }

    public void onSuccess(JSONObject jsonResp) {
    }

    /**
     * The default shows ret_msg as a short toast; a null answer shows an empty one.
     */
    public void onError(JSONObject jsonResp, String retCode, String retMsg) {
        Toast.makeText(context, retMsg, Toast.LENGTH_SHORT).show();
    }
}
