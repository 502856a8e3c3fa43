/*
 * Runs the raffle wheel animation as a chain of delayed messages posted to the activity's timeout
 * handler. Message 1 steps the highlight every 60 ms, and after 25 steps it hands over to message
 * 2 once a result is pending. Message 2 steps every 100 ms until the highlight reaches the prize
 * rank. Message 3 then stops the wheel, re-enables the cells and shows the outcome.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MatchraffleHandler extends Handler {

	final MatchraffleActivity activity;

	MatchraffleHandler(MatchraffleActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 常规轮转
			activity.advanceHighlight();

			// retryCount counts steps from 0, so steps 0 to 24 always continue fast. From step 25,
			// spinning continues at 60 ms until resultPending is set.
			if (activity.retryCount < 25) {
				activity.timeoutHandler.sendEmptyMessageDelayed(1, 60L);
			} else {
				if (activity.resultPending) {
					activity.timeoutHandler.sendEmptyMessageDelayed(2,
							100L);
				} else {
					activity.timeoutHandler.sendEmptyMessageDelayed(1,
							60L);
				}
			}
			activity.retryCount++;
			break;
		case 2:// 减速转动至中奖位置
			// A rank index of 0 stops at once without message 3; it only clears initialLoad and
			// calls updateHighlight.
			if (activity.rankIndex == 0) {
				activity.initialLoad = false;
				activity.updateHighlight(0,
						activity.highlightIndex);
			} else if (activity.highlightIndex != activity.rankIndex) {
				activity.advanceHighlight();
				activity.timeoutHandler.sendEmptyMessageDelayed(2,
						100L);
			} else {
				activity.timeoutHandler.sendEmptyMessageDelayed(3,
						200L);
			}
			break;
		case 3:// 定位
			activity.initialLoad = false;
			activity.setCellsEnabled(true);
			activity.updateHighlight(0,
					activity.highlightIndex);
			String name = "";
			// Codes 1 and 2 end a draw, and any other code only toasts the server message. Only
			// code 1 with prize type 2 queues message 1, carrying prize, name and mobile. Every
			// other outcome queues message 2, both after three seconds.
			if (activity.raffleInfo.getCode().equals("1")
					|| activity.raffleInfo.getCode().equals("2")) {
				if (activity.raffleInfo.getCode().equals("1")) {
					// prizeIndex is 1-based, so "3" picks prizeNames entry 2, with line breaks
					// stripped for display.
					if (activity.raffleInfo.getPrizeType() == 2) {
						name = "恭喜中奖\n"
								+ activity.prizeNames
										.get(Integer.parseInt(activity.raffleInfo
												.getPrizeIndex()) - 1).replace("\n",
												"");
						Message s = new Message();
						s.what = 1;
						String[] message = { activity.prizeNames.get(
								Integer.parseInt(activity.raffleInfo.getPrizeIndex()) - 1)
								.replace("\n", ""),
								activity.getUserTruename(),
								activity.getUserMobile() };
						s.obj = message;
						activity.updateHandler.sendMessageDelayed(s,
								3000L);
					} else if (activity.raffleInfo.getPrizeType() == 1) {
						name = activity.prizeNames.get(
								Integer.parseInt(activity.raffleInfo.getPrizeIndex()) - 1)
								.equals("谢谢参与") ? "谢谢参与"
								: "恭喜中奖\n" + activity.prizeNames
										.get(Integer.parseInt(activity.raffleInfo
												.getPrizeIndex()) - 1).replace("\n",
												"");
						activity.updateHandler.sendEmptyMessageDelayed(2,
								3000L);
					} else {
						name = "谢谢参与";
						activity.updateHandler.sendEmptyMessageDelayed(2,
								3000L);
					}
				} else {
					name = "谢谢参与";
					activity.updateHandler.sendEmptyMessageDelayed(2,
							3000L);
				}
				activity.raffleResultText.setText(name);
				activity.afterRaffleLayout.setVisibility(View.VISIBLE);
				activity.integral = activity.raffleInfo.getIntegral();
				activity.raffleCount = activity.raffleInfo.getRaffleCount();
				activity.updateIntegralView();
			} else {
				activity.showToast(activity.raffleInfo.getMessage());
			}
			break;
		}
	}
}
