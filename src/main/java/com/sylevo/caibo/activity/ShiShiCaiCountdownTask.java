/*
 * Runs the once-a-second countdown for the current issue on a timer thread and works only on the
 * activity's shared fields. While time remains, it decrements leftTime, may trigger an issue
 * refresh and posts a tick to timeHandler. Once time runs out, it counts overtime ticks and sends
 * a request for the next issue.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.request.PacketFactory;
import com.zentarex.common.util.log.Logger;

import java.util.ArrayList;
import java.util.TimerTask;

class ShiShiCaiCountdownTask extends TimerTask {
	
	final TimerStarter starter;
	
	ShiShiCaiCountdownTask(TimerStarter starter) {
		this.starter = starter;
	}
	
	@Override
	public void run() {
		if (starter.activity.leftTime <= 0) {
			
			starter.activity.overtimeCount++;


			// nextIssueRequested stops repeat requests on later ticks; nothing is sent while
			// serverTime is still empty.
			if (!starter.activity.nextIssueRequested && !starter.activity.serverTime.equals("")) {
                starter.activity.nextIssueRequested = true;
				starter.activity.silentRefresh = true;
				
				// 请求下一次状态
				starter.activity.requestSender.send(starter.activity.getClassName(), PacketFactory.buildPacket1583(starter.activity.getHandler(), starter.activity.getClientInfo(), starter.activity.lotteryId));
			}

		} else {
			--starter.activity.leftTime;

			if (starter.activity.awardData != null) {
				ArrayList<LotteryInfo> infolist = starter.activity.parseAwardList(starter.activity.awardData);
				String stableTime = infolist.get(0).getStableTime();
				// serverLeft is serverTime minus the first award entry's stable time. For example,
				// 1005 - 1000 = 5 falls within 2..9; if leftTime is also below 600 - delaySeconds,
				// the issue info is refreshed.
				long serverLeft = Long.parseLong(starter.activity
						.serverTime)
						- Long.parseLong(stableTime);

				if (serverLeft > 1 && serverLeft < 10 && starter.activity.leftTime < 600 - starter.activity.delaySeconds) {
					
					Message message = new Message();
					message.what = 1;
					starter.activity.issueHandler.sendMessage(message);

					starter.activity.refreshIssueInfo();

				}

			}
			

			// Cleared on every ticking second; it is set only when a next-issue request goes out.
			starter.activity.silentRefresh = false;
			
			Message message = new Message();
			message.what = 1;
			starter.activity.timeHandler.sendMessage(message);
			
			Logger.log("currentTime", ""+starter.activity.leftTime);
		}
	}
}
