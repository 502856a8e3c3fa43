/*
 * Shake listener that runs only while the activity is both showing and active. It logs an
 * analytics event tagged with the lottery name, vibrates for 100 ms, then reloads data through
 * onLoadData.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import com.zentarex.common.VibrateUtil;
import com.zentarex.widget.ShakeListener;

class NumLotteryShakeListener implements ShakeListener {

    final NumLotteryActivity activity;

    NumLotteryShakeListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public void onShake() {
        if (activity.isShowing() && activity.isActive()) {
            MobclickAgent.onEvent(activity.appContext, "event_goucai_yaoyiyao_caizhong", activity
                    .getLotteryName(activity.lotteryId));
            VibrateUtil.vibrate(activity, 100L);
            activity.onLoadData();
        }
    }
}
