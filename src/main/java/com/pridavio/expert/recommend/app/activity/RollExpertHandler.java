/*
 * Runs on the looper it was created on and turns message code 1 from RollExpertRefreshTask into a
 * reload of the expert list.
 */
package com.pridavio.expert.recommend.app.activity;

import android.os.Handler;
import android.os.Message;

import com.pridavio.expert.recommend.app.util.Logger;

class RollExpertHandler extends Handler {

    final RollExpertActivity activity;

    RollExpertHandler(RollExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            Logger.info("=========滚球专家列表 定时任务========");
            // The page is reset before loading so the reply replaces the rows instead of
            // appending.
            activity.curPage = 1;
            activity.loadExperts();//定时刷新
        }
    }
}
