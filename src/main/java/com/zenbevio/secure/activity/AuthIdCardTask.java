package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Context;

import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.request.BaseRequestCallback;
import com.zenbevio.secure.request.TradeRequest;

import org.json.JSONObject;

/**
 * Checks the typed id number against the card holder's; on success the screen returns OK.
 */
class AuthIdCardTask extends BaseRequestCallback {

    final PayAuthIdCard activity;

    AuthIdCardTask(PayAuthIdCard activity, Context context, AuthSession session, int msgRes, String idNo) {
        super(context, session, msgRes, TradeRequest.AUTH_IDCARD);
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonResp) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
