package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Context;

import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.request.BaseRequestCallback;
import com.zenbevio.secure.request.TradeRequest;

import org.json.JSONObject;

/**
 * Checks the SMS code sent to the card's phone; on success the screen returns OK.
 */
class AuthSmsTask extends BaseRequestCallback {

    final PayAuthSms activity;

    AuthSmsTask(PayAuthSms activity, Context context, AuthSession session, int msgRes) {
        super(context, session, msgRes, TradeRequest.AUTH_SMS);
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonResp) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
