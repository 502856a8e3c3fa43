/*
 * Runs each second on the timer thread. While seconds remain, it decrements them, may trigger an
 * issue reload, clears countdownEnded and posts message 1 to the display handler. At zero, it
 * counts timeout ticks and sends the next-issue request (packet 1583) once, guarded by
 * nextIssueRequested and a non-empty currentIssue.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.request.PacketFactory;

import java.util.TimerTask;

	class ShiYiXuanWuCountdownTask extends TimerTask {
		ShiYiXuanWuCountdownTask(ShiYiXuanWuCountdownHandler countdownHandler){
			this.countdownHandler = countdownHandler;
		}
		final ShiYiXuanWuCountdownHandler countdownHandler;
		@Override
		public void run() {
			if (countdownHandler.activity.remainingSeconds <= 0) {//计时器走完后，请求新的期次
				
				countdownHandler.activity.timeoutTicks ++;
				if (!countdownHandler.activity.nextIssueRequested && !countdownHandler.activity.currentIssue.equals("")) {
					countdownHandler.activity.nextIssueRequested = true;
					countdownHandler.activity.countdownEnded = true;
					countdownHandler.activity.requestSender.send(countdownHandler.activity.getClassName(), PacketFactory.buildPacket1583(
							countdownHandler.activity.getHandler(), countdownHandler.activity.getClientInfo(), countdownHandler.activity.lotteryId));
				}
			} else {//还在倒计时中，每1s执行一次
				countdownHandler.activity.remainingSeconds = countdownHandler.activity.remainingSeconds - 1;
				//如果期次数据不空，检查是否需要重新请求
				if (countdownHandler.activity.issueData != null) {
					String nextStr = ((LotteryInfo) countdownHandler.activity.toLotteryList(countdownHandler.activity.issueData).get(0)).issueText();
					// Gap between the current issue and the first issue in issueData, for example
					// 1050 minus 1047 gives 3. Both strings must parse as long, or run throws
					// NumberFormatException.
					long next = Long.parseLong(countdownHandler.activity.currentIssue) - Long.parseLong(nextStr);
					// Reloads only for a gap of 2 to 9 with fewer than 600 minus advanceSeconds
					// remaining. For example, with advanceSeconds 60, remaining must be under 540.
					if (next > 1 && next < 10 && countdownHandler.activity.remainingSeconds < 600-countdownHandler.activity.advanceSeconds) {
						Message msg2 = new Message();
						msg2.what = 1;
						countdownHandler.activity.issueRefreshHandler.sendMessage(msg2);
						countdownHandler.activity.reloadIssue();
					}
				}
				countdownHandler.activity.countdownEnded = false;
				Message msg1 = new Message();
				msg1.what = 1;
				countdownHandler.activity.countdownDisplayHandler.sendMessage(msg1);//刷新倒计时显示
			}
		}
	};
