/*
 * Handler for the register screen, created with the no-argument constructor, so its messages run
 * on the looper of the thread that builds it. Message code 0 closes the warning popup, and codes
 * 600 and 900 animate in the two other-login rows. Any other code does nothing. Senders pick the
 * behaviour only through msg.what; no arguments or objects are read.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class RegisterMessageHandler extends Handler {
    final RegisterAcitivity activity;

    RegisterMessageHandler(RegisterAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The early return keeps code 0 from reaching the animation branches below; the popup
        // field is nulled so a repeated 0 becomes a no-op.
        if (msg.what == 0) {
            if (activity.warnPopup != null && activity.warnPopup.isShowing()) {
                activity.warnPopup.dismiss();
                activity.warnPopup = null;
            }

            return;
        }

        Animation animation;
        // Codes 600 and 900 reveal the first and second other-login rows with the same animation.
        if (msg.what == 600) {
            animation = AnimationUtils.loadAnimation(activity, R.anim.otherlogin);
            activity.otherLoginOneLayout.startAnimation(animation);
            activity.otherLoginOneLayout.setVisibility(View.VISIBLE);
        } else if (msg.what == 900) {
            animation = AnimationUtils.loadAnimation(activity, R.anim.otherlogin);
            activity.otherLoginTwoLayout.startAnimation(animation);
            activity.otherLoginTwoLayout.setVisibility(View.VISIBLE);
        }
    }
}
