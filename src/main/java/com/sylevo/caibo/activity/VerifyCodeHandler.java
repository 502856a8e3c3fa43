/*
 * Handles replies for the recovery code flow on the checking screen. Request 769 starts a
 * one-second ElapsedTimer that drives sendCodeCallback, and keeps the returned uuid. Request 770
 * stores the returned code and opens the change-password screen with the username and that code,
 * closing this screen. A -1 reply shows its message. When that message says the attempts within
 * the hour limit were already made, the countdown UI is also reset.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.zentarex.widget.ElapsedTimer;

class VerifyCodeHandler extends MessageHandler {

    final FindPassWordChecking activity;

    VerifyCodeHandler(FindPassWordChecking activity) {
        this.activity = activity;
    }

    @Override
    public void postResult(int what, int requestCode, int arg2, Object obj) {
        super.postResult(what, requestCode, arg2, obj);
    }

    @Override
    public void postMessage(int what, int requestCode, int arg2, Object obj) {
        super.postMessage(what, requestCode, arg2, obj);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        int requestCode = msg.arg1;
        if (what == 0) {
            if (requestCode == 769) {
                // A null obj skips the whole step, so no timer starts and no toast is shown.
                if (msg.obj != null) {
                    // tick once a second for the resend countdown
                    activity.pendingRequest = new ElapsedTimer(
                            0, 1000, activity.sendCodeCallback);
                    activity.pendingRequest.start();

                    activity.showToast("短信发送成功，请查收。如一分钟内，没有收到任何短信内容，请重新获取验证码。");

                    activity.uuid = (String) msg.obj;
                }
            } else if (requestCode == 770) {
                if (msg.obj != null) {
                    activity.lastCode = (String) msg.obj;
                    activity.showToast("十分钟之内必须修改密码");
                    Intent intent = FindPassWordChange.createIntent(activity,
                            activity.username, activity.lastCode);
                    activity.startActivity(intent);
                    activity.finish();
                }

            }

        } else if (what == -1) {
            if (msg.obj.toString().indexOf("小时内已经尝试") > -1) {
                activity.countdownLayout.setVisibility(View.GONE);
                activity.hintText.setVisibility(View.VISIBLE);
                activity.getCodeButton.setEnabled(true);
                // Stopping and clearing the timer here mirrors what CountdownCallback does when
                // the count runs out.
                if (activity.pendingRequest != null) {
                    activity.pendingRequest.stop();
                    activity.pendingRequest = null;
                }
                // Resetting to 60 matches the value CountdownCallback restores at the end of a
                // countdown.
                activity.countdownSeconds = 60;
            }
            activity.showToast((String) msg.obj);
        }
    }

}
