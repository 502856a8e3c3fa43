/*
 * Handler that reveals the two other-login rows by message code: 600 animates and shows
 * otherLoginOneLayout, 900 does the same for otherLoginTwoLayout, and any other what value is
 * ignored. It uses Handler's default constructor, so it binds to the looper of the thread that
 * creates it.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class OtherLoginAnimHandler extends Handler {

    final LoginActivity activity;

    OtherLoginAnimHandler(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 600) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.otherlogin);
            // Each message loads a fresh Animation from R.anim.otherlogin, so the two rows do not
            // share animation state.
            activity.otherLoginOneLayout.startAnimation(animation);
            activity.otherLoginOneLayout.setVisibility(View.VISIBLE);
        } else if (msg.what == 900) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.otherlogin);
            activity.otherLoginTwoLayout.startAnimation(animation);
            activity.otherLoginTwoLayout.setVisibility(View.VISIBLE);
        }
    }
}
