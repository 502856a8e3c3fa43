/*
 * While the activity is active, sets the total money to baseTotal plus arg1 times arg2. For
 * example, arg1 2 and arg2 3 add 6 to the base.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.common.util.log.Logger;

class BeiDanTotalHandler extends MessageHandler {

    final BeiDanActivity activity;

    BeiDanTotalHandler(BeiDanActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        if (activity.active) {
            int stepCount = msg.arg1;
            int danCount = msg.arg2;
            // This is int arithmetic, so a zero in either argument leaves the total at baseTotal.
            int step = stepCount * danCount;
            BeiDanActivity.updateTotalMoney(activity, activity.baseTotal + step);
            Logger.debug("dan total ", " dan total " + danCount);
            Logger.debug("dan total ", " the calculated total " + step);
        }
    }

}
