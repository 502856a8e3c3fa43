/*
 * Base of the pay steps. onPreExecute may show a non-cancelable progress dialog and then calls
 * onStart. doInBackground sends the order, the card's fields and up to three arguments as a PAY
 * trade. onPostExecute dismisses the dialog and routes the answer to exactly one of onFailure,
 * onResult or onSuccess. Subclasses decide what each outcome does, such as handing settled results
 * to the session held in resultHandler.
 */
package com.zenbevio.secure.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayOrder;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.net.RequestHelper;
import com.zenbevio.secure.request.TradeRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The PAY trade with one card; execute(signType or sign code, token, SMS code). Without an SMS
 * code the gateway sends one and answers a token (onResult); with it the gateway pays and answers
 * result_pay: SUCCESS goes to onSuccess, anything else, and any refusal, to onFailure.
 */
public abstract class PayTask extends AsyncTask<String, Void, JSONObject> {

    protected final Context context;

    /**
     * Holds the AuthSession passed in as order. doInBackground reads the order from it, and
     * subclasses send outcomes to its onPayResult.
     */
    protected final AuthSession resultHandler;

    protected final BankCard card;

    private final int resId;

    private ProgressDialog progress;

    public PayTask(Context context, AuthSession order, BankCard card, int resId) {
        this.context = context;
        this.resultHandler = order;
        this.card = card;
        this.resId = resId;
    }

    public abstract void onStart();

    public abstract void onSuccess(PayResult result);

    public abstract void onFailure(PayResult result, String resultPay);

    public abstract void onResult(String token);

    @Override
    protected void onPreExecute() {
        if (resId != 0 && context instanceof Activity) {
            progress = ProgressDialog.show(context, null, context.getString(resId), true, false);
        }
        // onStart runs on the main thread, after any progress dialog is already showing.
        onStart();
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        PayOrder order = resultHandler.getOrderInfo();
        JSONObject obj = RequestHelper.buildRequestParams(context, order);
        try {
            obj.put("oid_partner", order.partnerId);
            obj.put("user_id", order.userId);
            obj.put("no_order", order.orderNo);
            obj.put("money_order", order.amount);
            obj.put("no_agree", card.bindId);
            obj.put("card_no", card.cardNo);
            obj.put("card_type", card.cardType);
            obj.put("bank_code", card.bankCode);
            obj.put("bank_name", card.bankName);
            obj.put("acct_name", card.acctName);
            obj.put("id_no", card.identityNo);
            obj.put("bind_mob", card.phone);
            obj.put("vali_date", card.validDate);
            obj.put("cvv2", card.cvv2);
            // The arguments map by position to sign_type, token and verify_code. With one or two
            // arguments, verify_code is not sent at all.
            for (int i = 0; i < params.length && i < TradeRequest.PAY.fields.length; i++) {
                obj.put(TradeRequest.PAY.fields[i], params[i]);
            }
        } catch (JSONException e) {
        }
        return RequestHelper.sendRequest(obj, order, TradeRequest.PAY);
    }

    @Override
    protected void onPostExecute(JSONObject jsonResp) {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        // The whole answer text is kept, so PayResult.content later reaches the merchant
        // unchanged.
        PayResult result = new PayResult(jsonResp.toString());
        String resultPay = jsonResp.optString("result_pay");
        // A refusal is checked first. Next, an accepted answer without result_pay goes to onResult
        // with its token. Otherwise isPaid decides. For example, ret_code 0000 with result_pay
        // "PROCESSING" goes to onFailure with resultPay "PROCESSING".
        if (!"0000".equals(jsonResp.optString("ret_code"))) {
            onFailure(result, resultPay);
        } else if (resultPay.length() == 0) {
            onResult(jsonResp.optString("token"));
        } else if (result.isPaid()) {
            onSuccess(result);
        } else {
            onFailure(result, resultPay);
        }
    }
}
