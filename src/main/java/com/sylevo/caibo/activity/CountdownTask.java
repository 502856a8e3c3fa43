/*
 * Runs once a second on the Timer's own thread and counts the activity's countdownSeconds down. It
 * turns each state into messages for the activity's delayHandler, which does the view work. At
 * zero it sends packet 1583 for lotteryId. Above zero it compares the current issue with the last
 * drawn one to see whether a draw is overdue. Each path that does not return early ends by posting
 * message 1 with the seconds to display.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.request.PacketFactory;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {

	final CountdownStartHandler handler;

	CountdownTask(CountdownStartHandler handler) {
		super();
		this.handler = handler;
	}

	public void run() {
		long tmpOffsetSeconds = 0L;

		// Once the countdown is over, resultCount grows on every tick. The waitingResult flag lets
		// the request go out once, and never while issueNo is empty; message 1 then carries 0.
		if (handler.activity.countdownSeconds <= 0L) {
			handler.activity.resultCount = handler.activity.resultCount + 1;
				if (!handler.activity.waitingResult && !handler.activity.issueNo.equals("")) {
				handler.activity.waitingResult = true;
				handler.activity.kaijiangRunning = true;
				handler.activity.requestSender.send(handler.activity.getClassName(), PacketFactory.buildPacket1583(handler.activity.getHandler(), handler.activity.getClientInfo(), handler.activity.lotteryId));
			}
		} else {
			handler.activity.countdownSeconds -= 1L;
			// Within the last 120 seconds, only the remaining time is posted, plus message 9 at
			// the tick that reaches 0.
			if (handler.activity.countdownSeconds >= 0L && handler.activity.countdownSeconds <= 120L) {
				if (handler.activity.countdownSeconds == 0L) {
					handler.activity.delayHandler.sendEmptyMessage(9);
				}
				Message message = handler.activity.delayHandler.obtainMessage(4, Long.valueOf(handler.activity.countdownSeconds));
				handler.activity.delayHandler.sendMessage(message);
			} else {
				if (handler.activity.lastIssues != null) {
					String s = ((LotteryInfo) handler.activity.parseWanfaItems(handler.activity.lastIssues).get(0)).getIssue();
					String lastTwoDigits = s.substring(-2 + s.length());
					// Only the last two digits of each issue are compared, with 100 added when
					// they wrapped: current 02 after last 98 gives 102 - 98 = 4. A gap of 2 to 9
					// posts message 6 with the previous issue, and any other gap posts 5. Both
					// issue strings need at least two digits, or substring and parseLong throw.
					long tmpIssueNo = Long.parseLong(handler.activity.issueNo.substring(handler.activity.issueNo.length() - 2));
					long tmplastIssueNo = Long.parseLong(lastTwoDigits);
					if (tmpIssueNo < tmplastIssueNo) {
						tmpIssueNo += 100L;
					}
					if (tmpIssueNo - tmplastIssueNo > 1L && tmpIssueNo - tmplastIssueNo < 10L
							|| handler.activity.countdownSeconds < 0L) {
						String tmpStr = handler.activity.issueNo.substring(handler.activity.issueNo.length() - 2);
						if (tmpIssueNo - tmplastIssueNo > 1L) {
							tmpStr = String.valueOf(Long.parseLong(handler.activity.issueNo) - 1L);
						}
						Message message = handler.activity.delayHandler.obtainMessage(6, tmpStr);
						handler.activity.delayHandler.sendMessage(message);
					} else {
						handler.activity.delayHandler.sendEmptyMessage(5);
					}
				}
				Message message = handler.activity.delayHandler.obtainMessage(4, Long.valueOf(handler.activity.countdownSeconds));
				handler.activity.delayHandler.sendMessage(message);
			}
			tmpOffsetSeconds = handler.activity.countdownSeconds + 0L;

			if(handler.activity.countdownSeconds > 0){
				handler.activity.kaijiangRunning = false;
				// diff is the time left beyond the final 600 seconds: 650 gives 50, and 50 becomes
				// the displayed value when a draw is overdue.
				long diff = handler.activity.countdownSeconds - (600-0L);
				// Without lastIssues, this tick posts no message 1.
				if(handler.activity.lastIssues == null){
					return;
				}
				String s = ((LotteryInfo)handler.activity.parseWanfaItems(handler.activity.lastIssues).get(0)).getIssue();
				String lastTwoDigits = s.substring(s.length() - 2);
				long tmpIssueNo = Long.parseLong(handler.activity.issueNo.substring(handler.activity.issueNo.length() - 2));
				long tmplastIssueNo = Long.parseLong(lastTwoDigits);
				if (tmpIssueNo < tmplastIssueNo) {
					tmpIssueNo += 100L;
				}
				if (tmpIssueNo - tmplastIssueNo > 1L && tmpIssueNo - tmplastIssueNo < 10L) {
					String tmpStr = String.valueOf(Long.parseLong(handler.activity.issueNo) - 1L);
					Message msg = handler.activity.delayHandler.obtainMessage(2, tmpStr);
					handler.activity.delayHandler.sendMessage(msg);
					// With 600 seconds or fewer left while a draw is overdue, message 3 is posted
					// and resetIssueState runs; the tick then ends without message 1.
					if(diff <= 0){
						msg = handler.activity.delayHandler.obtainMessage(3);
	        			handler.activity.delayHandler.sendMessage(msg);
						handler.activity.resetIssueState();
						return;
					}
					tmpOffsetSeconds = diff;
				}
			}
		}
		Message message = handler.activity.delayHandler.obtainMessage(1, Long.valueOf(tmpOffsetSeconds));
		handler.activity.delayHandler.sendMessage(message);
	}
}
