/*
 * Runs once per second on the Timer thread and drives the draw countdown. While time remains it
 * decrements remainingSeconds, may trigger an issue update, clears loadingFlag, and posts message
 * 1 to countdownHandler for display. Once time runs out it counts elapsed ticks and sends a single
 * draw request, guarded by requestSent.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.request.PacketFactory;
import com.zentarex.common.util.log.Logger;

import java.util.TimerTask;

class HappyTenCountdownTask extends TimerTask {
    final HappyTenCountdownStartHandler owner;

    HappyTenCountdownTask(HappyTenCountdownStartHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.activity.remainingSeconds <= 0) {
            this.owner.activity.elapsedTicks=this.owner.activity.elapsedTicks+1;
            // The request goes out only when requestSent is false and currentIssue is not empty.
            // Both branches return, so the display is not refreshed after zero.
            if (!this.owner.activity.requestSent && !this.owner.activity.currentIssue.equals("")) {
                this.owner.activity.requestSent = true;
                this.owner.activity.loadingFlag = true;
                this.owner.activity.requestSender.send(this.owner.activity.getClassName(), PacketFactory.buildPacket1583(
                        this.owner.activity.getHandler(),
                        this.owner.activity.getClientInfo(),
                        this.owner.activity.lotteryId));
                return;
            }
            return;
        }
        this.owner.activity.remainingSeconds = this.owner.activity.remainingSeconds - 1;
        if (this.owner.activity.lastHistoryKey != null) {
            String lastBatch = this.owner.activity.findHistory(this.owner.activity.lastHistoryKey).get(0).issueText();
            // parseLong throws NumberFormatException if either issue text is not a number.
            // Example: current issue 1040 and last history issue 1037 give differ 3. With
            // timeOffset 0 and 599 seconds left, updateHandler gets message 1 and the issue is
            // refreshed.
            long differ = Long.parseLong(this.owner.activity.currentIssue) - Long.parseLong(lastBatch);
            if (differ > 1 && differ < 10 && this.owner.activity.remainingSeconds < 600 - this.owner.activity.timeOffset) {
                Message message = new Message();
                message.what = 1;
                this.owner.activity.updateHandler.sendMessage(message);
                this.owner.activity.refreshIssue();
            }
        }
        this.owner.activity.loadingFlag = false;
        Message message = new Message();
        message.what = 1;
        this.owner.activity.countdownHandler.sendMessage(message);
        Logger.log("currentTime", this.owner.activity.remainingSeconds + "");
    }
}
