package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.request.BaseRequestCallback;
import com.zenbevio.secure.request.TradeRequest;

import org.json.JSONObject;

/**
 * Verifies the drawn pattern at the gateway. A match returns OK with the pattern code as the
 * result's extra (key ""); a mismatch shows the gateway's message and clears the drawing.
 */
class VerifyPatternTask extends BaseRequestCallback {

    final PatternLock lock;

    final String code;

    VerifyPatternTask(PatternLock lock, Context context, AuthSession session, int msgRes, String code) {
        super(context, session, msgRes, TradeRequest.VERIFY_SIGN);
        this.lock = lock;
        this.code = code;
    }

    @Override
    public void onSuccess(JSONObject jsonResp) {
        Intent data = new Intent();
        data.putExtra("", code);
        lock.setResult(Activity.RESULT_OK, data);
        lock.finish();
    }

    @Override
    public void onError(JSONObject jsonResp, String retCode, String retMsg) {
        super.onError(jsonResp, retCode, retMsg);
        lock.patternView.clearPattern();
    }
}
