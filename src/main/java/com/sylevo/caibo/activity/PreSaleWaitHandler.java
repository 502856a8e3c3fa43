/*
 * On any message, whatever its what value, sets lastResultTv to the fixed waiting text 上期等待开奖....
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

class PreSaleWaitHandler extends Handler {
    final HappyTenActivity activity;

    PreSaleWaitHandler(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.lastResultTv.setText("上期等待开奖...");
    }
}
