/*
 * Delivers the results of task 352 to KaiJiangActivity. When what == 0, it replaces lotteryResults
 * with the returned Vector and notifies the list controller; otherwise it logs, shows a failure
 * toast and ends the pull-to-refresh. Other task ids only close the wait dialog.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.zentarex.common.util.log.Logger;

import java.util.Vector;

class KaiJiangHandler extends MessageHandler
{
    final KaiJiangActivity activity;
    
    KaiJiangHandler(KaiJiangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive while the activity is not active are dropped before the wait dialog
        // is closed.
        if (!activity.active) {
            return;
        }
        int item = msg.what;
        final int taskId = msg.arg1;
        activity.closeLogoWaitDialog();
        if (item == 0) {
            switch (taskId) {
                case 352:
                    // The list is cleared even for a null or empty result, so the controller then
                    // receives an empty list.
                    activity.lotteryResults.clear();
                    Vector results = (Vector) msg.obj;
                    if (results != null && results.size() > 0) {
                        activity.fillResults(results);
                    }
                    activity.listController.onDataLoaded(false, activity.lotteryResults);
                    activity.pullListView.onRefreshComplete();
                    break;
            }
        } else {
            Logger.log(activity.pendingTag, "response fail");
            switch (taskId) {
                case 352:
                    activity.showToast("获取开奖大厅失败");
                    activity.pullListView.onRefreshComplete();
                    break;
            }
        }
    }
}
