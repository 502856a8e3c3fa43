/*
 * Runs the periodic reload of RollRecommendActivity. A message whose what is 1, sent by
 * RollRecommendTimerTask, resets to page 1 and reloads the matches; other messages are ignored.
 */
package com.pridavio.expert.recommend.app.activity;

import android.os.Handler;
import android.os.Message;

import com.pridavio.expert.recommend.app.util.Logger;

class RollRecommendHandler extends Handler {
    final RollRecommendActivity owner;

    RollRecommendHandler(RollRecommendActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Logger.info("=========滚球推荐 定时任务========");
                // Resetting to page 1 makes the data callback clear the list and rebuild it.
                owner.curPage = 1;
                owner.loadMatches();
                break;

            default:
                break;
        }
    }
}
