/*
 * One tick of the draw countdown, run on a Timer thread, so every screen change is posted as a
 * Message to the activity's handlers instead of touching views directly. While time remains it
 * decrements remainingSeconds and asks for a redraw of the countdown. Once time is up it asks the
 * server once for the new issue.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.request.PacketFactory;
import com.zentarex.common.util.log.Logger;

import java.util.TimerTask;

class ChongQingCountdownTask extends TimerTask {

	final ChongQingCountdownHandler handler;

	@Override
	public void run() {
		if (handler.activity.remainingSeconds <= 0) { // 时间到
			handler.activity.timeoutTicks++;
			// After expiry timeoutTicks grows every tick, but the issue request goes out once.
			// issueRequested blocks repeats, and an empty currentIssue delays it.
			if (!handler.activity.issueRequested && !handler.activity.currentIssue.equals("")) {
				handler.activity.issueRequested = true;
				handler.activity.countdownFinished = true;
				handler.activity.requestSender.send(handler.activity.getClassName(),
						PacketFactory.buildPacket1583(
								handler.activity.getHandler(),
								handler.activity.getClientInfo(), handler.activity.lotteryId));
			}
		} else {
			handler.activity.remainingSeconds -= 1; // 每次减1秒
			if (handler.activity.lotteryData != null) {
				LotteryInfo li = handler.activity.getLotteryList(handler.activity.lotteryData).get(0);
				String str = li.issueText();
				// 当前期号与最近开奖期号之差
				long diff = Long.parseLong(handler.activity.currentIssue) - Long.parseLong(str);
				// Example: currentIssue 120 and newest drawn issue 117 give diff 3; with
				// offsetSeconds 60 the wait notice and draw refresh fire on every tick once
				// remainingSeconds drops below 540.
				if (diff > 1 && diff < 10) {
					if (handler.activity.remainingSeconds < 600 - handler.activity.offsetSeconds) {
						Message msg = new Message();
						msg.what = 1;
						handler.activity.issueHandler.sendMessage(msg);
						handler.activity.refreshIssue();
					}
				}
			}
			// Cleared on each running tick, so countdownFinished is true only between expiry and
			// the next issue response.
			handler.activity.countdownFinished = false;
			Message msg = new Message();
			msg.what = 1;
			handler.activity.timeHandler.sendMessage(msg);
			Logger.debug("currentTime", "" + handler.activity.remainingSeconds);
		}
	}

	ChongQingCountdownTask(ChongQingCountdownHandler handler) {
		this.handler = handler;
	}
}
