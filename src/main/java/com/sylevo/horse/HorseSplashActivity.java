/*
 * Shows the splash layout without a title, then after SPLASH_MILLIS opens HorseActivity and
 * finishes itself.
 */
package com.sylevo.horse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sylevo.caibo.activity.BaseActivity;
import com.sylevo.caibowin.R;

/**
 * 进入赛马场前的启动画面，稍后打开赛马场并关闭自己
 */
public class HorseSplashActivity extends BaseActivity {

    static final long SPLASH_MILLIS = 1500;
    private final Handler splashHandler = new Handler();
    /**
     * Finishing right after the start keeps the splash out of the back stack, so going back from
     * HorseActivity does not show it again.
     */
    private final Runnable openHorse = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(HorseSplashActivity.this, HorseActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horse_splash);
        setTitleGone();
        splashHandler.postDelayed(openHorse, SPLASH_MILLIS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable means that leaving the splash within 1.5 seconds does not
        // open HorseActivity afterwards.
        splashHandler.removeCallbacks(openHorse);
    }

    @Override
    public void NeedResend(int requestId, Message message) {
    }

    @Override
    public void ResponseSuccess(int requestId, Message message) {
    }

    @Override
    public void ResponseError(int requestId, Message message, boolean flag) {
    }
}
