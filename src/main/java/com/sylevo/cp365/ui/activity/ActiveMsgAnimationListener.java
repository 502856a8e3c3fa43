/*
 * Runs when the animation it listens to ends: it hides the active-message panel, brings the home
 * buttons back with a fade-in, and then either feeds the next pending message into the panel or
 * clears it. It reads and advances HomeActivity's pendingMsgs, shownMsgs and nextMsgIndex, which
 * the timer and toggle listeners also use. isDismissed is true from the start of the outgoing
 * animation until the fade-in has finished.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class ActiveMsgAnimationListener implements Animation.AnimationListener {

    private final HomeActivity activity;

    ActiveMsgAnimationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.activeMsgPanel.setVisibility(View.GONE);
        activity.ll_homebtns.setVisibility(View.VISIBLE);
        // The message strip reappears only while the feature is switched on.
        if (activity.showActiveMsg)
            activity.ll_activemsg.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                activity.isDismissed = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        activity.ll_homebtns.startAnimation(anim);

        // A next message is shown only if one is left, the feature is on and the activity is
        // visible. For example, with 3 pending messages and nextMsgIndex at 3, the else branch
        // clears the text instead.
        if (activity.nextMsgIndex < activity.pendingMsgs.size() && activity.showActiveMsg && activity.isVisible) {
            activity.tv_activemsg.setText(activity.pendingMsgs.get(activity.nextMsgIndex).toString());
            activity.shownMsgs.add(activity.pendingMsgs.get(activity.nextMsgIndex));
            activity.activeMsgAdapter.notifyDataSetChanged();
            // The index moves on before the show animation starts, so the next time this listener
            // ends it picks the following message.
            activity.nextMsgIndex++;
            activity.animateActiveMsg(activity.STATE_SHOW);
        }
        else {
            activity.tv_activemsg.setText("");
            activity.tv_activemsg.clearAnimation();

        }

        // Timers are cancelled on both branches, whether or not a new message was started.
        activity.cancelTimers();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.isDismissed=true;
    }
}
