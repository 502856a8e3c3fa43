/*
 * Runs each second on the timer thread. While time remains, it counts endTime down and asks the UI
 * handler to redraw. Once endTime reaches zero, it counts the seconds spent waiting and sends a
 * single request for the next issue.
 */
package com.sylevo.caibo.activity;

import com.sylevo.request.PacketFactory;
import com.zentarex.common.util.log.Logger;

import java.util.TimerTask;

class HappyPockerCountdownTask extends TimerTask {
	final HappyPockerCountdownStartHandler handler;

	HappyPockerCountdownTask(HappyPockerCountdownStartHandler countdownHandler) {
		this.handler = countdownHandler;
	}

	@Override
	public void run() {
		if (handler.activity.endTime <= 0) {
			handler.activity.countDownTime++;
			// The flag keeps a request from going out every second while one is pending; an empty
			// issueNo sends nothing.
			if (!handler.activity._isRequestingIssue && !handler.activity.issueNo.equals("")) {
				handler.activity._isRequestingIssue = true;
				handler.activity.issueChange = true;
				handler.activity.requestSender.send(handler.activity.getClassName(),
						PacketFactory.buildPacket1583(handler.activity.getHandler(), handler.activity.getClientInfo(),
								handler.activity.lotteryId));
			}
		} else {
			handler.activity.endTime--;
			
			if (handler.activity.issueNo1 != null) {
				String displayIssue = handler.activity.parseWanfaItems(handler.activity.issueNo1).get(0).issueText();
				// Both issue texts must be numeric, or parseLong throws, which stops this Timer
				// for good. For example, issueNo 1050 and a shown issue of 1047 give a diff of 3;
				// with under 600 seconds left, message 2 carries "1049".
				long diff = Long.parseLong(handler.activity.issueNo) - Long.parseLong(displayIssue);
				if (diff > 1 && diff < 10 && handler.activity.endTime < 600 - 0) {
					handler.activity.uiHandler.sendMessage(handler.activity.uiHandler.obtainMessage(2,
							"" + (Long.parseLong(handler.activity.issueNo) - 1)));
					handler.activity.updateCountdown();
				}
			}
			
			handler.activity.issueChange = false;
			handler.activity.uiHandler.sendEmptyMessage(1);
			Logger.log("currentTime", handler.activity.endTime + "");
		}
	}
}
