/*
 * Runs when the 10-second order-page timeout fires. If no usable response arrived, so timedOut is
 * still true, it sets showingNetworkPage and swaps in the no-network fragment; the flag also makes
 * RechargeOrderCallback ignore late replies. Either way, it logs both flags.
 */
package net.weldara.sdk.flow.view.activity;

import android.os.Handler;
import android.os.Message;

import net.weldara.log.Logger;

class RechargeTimeoutHandler extends Handler {
    final FlowRechargeActivity activity;

    RechargeTimeoutHandler(final FlowRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.what == 1) {
            if (activity.timedOut) {
                activity.showingNetworkPage = true;
                activity.replaceNetworkFragment();
            } else {
                Logger.getInstance().log("FlowRechargeActivity已经请求完成了，不需要加载无网络界面");
            }
            Logger.getInstance().log(
                    "FlowRechargeActivity" + "isTimeOut:"
                            + activity.timedOut + "isShowNetwork:"
                            + activity.showingNetworkPage);
        }
    }
}
