/*
 * Action callback that ignores its arguments. It sends a PacketFactory.buildPacket1544 packet
 * through the activity's request sender. The packet carries the activity's handler, its client
 * info, the current lottery id and byte 5.
 */
package com.sylevo.caibo.activity;

import com.sylevo.request.PacketFactory;
import com.zentarex.common.callback.ActionCallback;

class NumLotteryRequestListener implements ActionCallback {

    final NumLotteryActivity activity;

    NumLotteryRequestListener(NumLotteryActivity numLotteryActivity) {
        activity = numLotteryActivity;
    }

    @Override
    public void onAction(int i, Object... params) {
        activity.requestSender.send(activity.getClassName(), PacketFactory.buildPacket1544(activity.getHandler(),
                activity.getClientInfo(), activity.lotteryId, (byte) 5));
    }
}
