package com.zenbevio.secure.model;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.activity.PayFailure;
import com.zenbevio.secure.util.SessionManager;

import java.util.List;

/**
 * One payment in progress: the merchant's order, what the gateway told about the user, and where
 * the result goes (message `what` on the merchant's handler, obj = the result JSON).
 */
public class AuthSession {

    private final Context context;

    private final PayOrder order;

    private final Handler resultHandler;

    private final int resultWhat;

    private AuthInfo authInfo;

    public AuthSession(Context context, PayOrder order, Handler resultHandler, int resultWhat) {
        this.context = context.getApplicationContext();
        this.order = order;
        this.resultHandler = resultHandler;
        this.resultWhat = resultWhat;
    }

    public PayOrder getOrderInfo() {
        return order;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public List<String> getSuspendedBanks() {
        return authInfo == null ? null : authInfo.suspendedBanks;
    }

    /**
     * A paid result ends the payment; any other result opens the failure screen, from where the
     * user pays again or hands the result back.
     */
    public void onPayResult(PayResult result) {
        if (result.isPaid()) {
            notifyResult(result);
            return;
        }
        Intent intent = new Intent(context, PayFailure.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PAY_RESULT_FAILURE", result);
        intent.putExtra("PAY_RESULT_RETCODE", result.getRetCode());
        intent.putExtra("PAY_RESULT_RETMSG", result.getRetMsg());
        context.startActivity(intent);
    }

    /**
     * Hands the result to the merchant, ends the session and closes the SDK's screens.
     */
    public void notifyResult(PayResult result) {
        if (SessionManager.getSession(context) == this) {
            SessionManager.setSession(null);
        }
        if (resultHandler != null) {
            Message msg = resultHandler.obtainMessage(resultWhat, result.content);
            resultHandler.sendMessage(msg);
        }
        BaseActivity.finishAll();
    }
}
