/*
 * Receives the periodic refresh for RollSchemeDetailActivity. A message with what set to 1, sent
 * by RollSchemeDetailTimerTask, triggers loadOrderDetail on the thread of the handler's looper;
 * other messages are ignored.
 */
package com.pridavio.expert.recommend.app.activity;

import android.os.Handler;
import android.os.Message;

import com.pridavio.expert.recommend.app.util.Logger;

class RollSchemeDetailHandler extends Handler {
    final RollSchemeDetailActivity owner;

    RollSchemeDetailHandler(RollSchemeDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Logger.info("=========滚球方案详情 定时任务========");
                owner.loadOrderDetail();
                break;

            default:
                break;
        }
    }
}
