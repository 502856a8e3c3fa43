/*
 * Message handler that first runs MessageHandler's own handling, then stores arg1 as
 * selectedNumber. It logs the number and passes it to onNumberSelected.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

class SelectedNumberHandler extends MessageHandler {

    final ChongQingShiShiCaiActivity activity;

    SelectedNumberHandler(ChongQingShiShiCaiActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        activity.selectedNumber = msg.arg1;

        activity.printLogD("" + activity.selectedNumber);

        activity.onNumberSelected(activity.selectedNumber);
    }
}
