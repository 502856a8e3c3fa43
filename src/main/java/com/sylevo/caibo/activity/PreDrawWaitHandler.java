/*
 * Handler that, for any message it receives, sets the last-result tip to a fixed waiting text.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class PreDrawWaitHandler extends Handler {

    final ChongQingShiShiCaiActivity activity;

    PreDrawWaitHandler(ChongQingShiShiCaiActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.lastResultTipTv.setText("上期等待开奖...");
    }
}
