/*
 * Starts a raffle draw when the tapped cell's tag index is 7, after resetting the spin counters
 * and disabling the cells. If a draw is already flagged, it only re-enables this view. Otherwise
 * it checks points and remaining draws: a shortfall shows a dialog and schedules response message
 * 0 three seconds later. When both checks pass, it requests the draw and starts the spin.
 */
package com.sylevo.caibo.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibowin.R;

class MatchraffleDrawClickListener implements View.OnClickListener {

	final MatchraffleActivity activity;
	final TextView pigView;

	MatchraffleDrawClickListener(MatchraffleActivity activity, TextView chengzi) {
		this.activity = activity;
		this.pigView = chengzi;
	}

	@Override
	public void onClick(View v) {
		// The tag holds the cell index as text. Any index other than 7 only resets the counters.
		activity.matchCount = Integer.parseInt(pigView.getTag(
				R.id.tag_matchraffle_pigindex).toString());
		activity.retryCount = 0;
		activity.highlightIndex = 0;
		activity.lastHighlightIndex = 0;
		if (activity.matchCount == 7) {
			activity.setCellsEnabled(false);
			// initialLoad marks a draw in progress. It is set below and cleared on both refusal
			// paths, so a tap during a draw only re-enables this view.
			if (activity.initialLoad) {
				pigView.setEnabled(true);
			} else {
				activity.initialLoad = true;
				
				//添加umeng统计事件
				com.umeng.analytics.MobclickAgent.onEvent(activity.appContext, "event_wodecaipiao_jifen_choujiang");
				
				// consumePoints is a numeric string. For example, an integral of 50 against "100"
				// fails here and shows the points alert.
				if (activity.integral < Integer
						.parseInt(activity.consumePoints)) {

					Drawable image = activity.getResources().getDrawable(
							R.drawable.jifen_dialog_lose);
					image.setBounds(0, 0, image.getMinimumWidth(),
							image.getMinimumHeight());

					activity.getAlertDialog().setTitleText("温馨提示");
					activity.getAlertDialog().setCancelText("取消");
					activity.getAlertDialog().setConfirmText("赚取积分");
					activity.getAlertDialog().setHeaderText("对不起");
					activity.getAlertDialog().setMessageText("您的积分不足，不能抽奖！");
					activity.getAlertDialog().show();

					activity.getAlertDialog().headerView.setTextColor(
							activity.getResources().getColor(R.color.text));
					activity.getAlertDialog().titleView.setTextColor(
							activity.getResources().getColor(R.color.text));
					activity.getAlertDialog().titleView.setTextSize(15);
					activity.getAlertDialog().headerView.setTextSize(15);
					activity.getAlertDialog().titleView.setPadding(0, 4, 0, 0);

					activity.getAlertDialog().messageView.setTextColor(activity
							.getResources().getColor(R.color.text));
					activity.getAlertDialog().headerView.setCompoundDrawables(image,
							null, null, null);
					activity.getAlertDialog().headerView.setCompoundDrawablePadding(5);
					activity.getAlertDialog().messageView.setTextSize(16);
					activity.responseHandler
							.sendEmptyMessageDelayed(0, 3000L);
					activity.initialLoad = false;
					pigView.setEnabled(true);
				} else if (activity.raffleCount <= 0) {
					activity.getTipDialog().setTitleText("对不起");
					activity.getTipDialog().setMessageText("您今天的抽奖次数用完啦，\n明天再来吧！");
					activity.getTipDialog().setHintText("");
					activity.getTipDialog().setConfirmText("知道了");
					activity.getTipDialog().show();
					activity.responseHandler.sendEmptyMessageDelayed(0,
							3000L);
					activity.initialLoad = false;
					pigView.setEnabled(true);
				} else {
					activity.requestRaffle();
					// Message 1 on the timeout handler begins the highlight spin right after the
					// draw request is sent.
					activity.timeoutHandler.sendEmptyMessage(1);
				}
			}
		}
	}
}
