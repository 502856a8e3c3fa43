/*
 * Confirming exit logs the user out through the application singleton. It then posts the string
 * "exitYingCai" on the default EventBus so String subscribers can react, and finally finishes this
 * activity.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.CaiboApp;

import de.greenrobot.event.EventBus;

class ExitConfirmClickListener implements View.OnClickListener{
    final ExitYingCaiActivity activity;
    ExitConfirmClickListener(ExitYingCaiActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        CaiboApp application = CaiboApp.getInstance();
        application.logout();
        EventBus.getDefault().post("exitYingCai");
        activity.finish();
    }
    
}
