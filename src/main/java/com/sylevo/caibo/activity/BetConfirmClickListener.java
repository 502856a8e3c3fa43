/*
 * Click handler that records an analytics event, scrolls the row's container back, and then opens
 * a forecast for the bet held by the row.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class BetConfirmClickListener implements View.OnClickListener {

	final BeiDanBinder parentHolder;

	final BeiDanDetailHolder detailHolder;

	final BallSelectionManager bet;

	BetConfirmClickListener(BeiDanBinder parentHolder,
			BeiDanDetailHolder detailHolder,
			BallSelectionManager bet) {
		this.parentHolder = parentHolder;
		this.detailHolder = detailHolder;
		this.bet = bet;
	}

	@Override
	public void onClick(View view) {
		com.umeng.analytics.MobclickAgent.onEvent(parentHolder.activity.appContext,
				"event_goucai_xidan_bangfangyuce", "北京单场");
		detailHolder.scrollContainer.scrollPrevious();
		// In play mode 10, a bet whose sport name equals the basketball label opens the basketball
		// forecast, with the away team text before the home team text. Every other case goes to
		// the general forecast with the current selectable flag and play mode.
		if (parentHolder.activity.getPlayMode() == 10
				&& bet.sportName.equals("篮球")) {
			parentHolder.activity
					.showBasketballForecast(detailHolder.teamAwayText.getText()
							.toString(),
							detailHolder.teamHomeText.getText()
									.toString(), bet);
		} else {
			parentHolder.activity.showForecast(bet,
					parentHolder.activity.isSelectable(),
					parentHolder.activity.getPlayMode());
		}
	}

}
