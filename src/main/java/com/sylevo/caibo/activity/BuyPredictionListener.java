/*
 * On click, scrolls the row's horizontal view back, then opens the activity's prediction with the
 * texts of firstInput and secondInput and the selection, and logs an analytics event through
 * MobclickAgent.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;

class BuyPredictionListener implements View.OnClickListener {

	final JingcaiBasketBallAdapter adapter;
	final BaseDetailHolder holder;
	final BallSelectionManager selection;
	
	BuyPredictionListener(JingcaiBasketBallAdapter adapter, BaseDetailHolder holder, BallSelectionManager selection) {
		this.adapter = adapter;
		this.holder = holder;
		this.selection = selection;
	}
	
	@Override
	public void onClick(View v) {
		holder.scrollView.scrollPrevious();
		adapter.activity.showPrediction(holder.firstInput.getText().toString(), holder.secondInput.getText().toString(), selection);
		com.umeng.analytics.MobclickAgent.onEvent(adapter.activity.appContext, "event_goucai_xidan_bangfangyuce", "竞彩篮球");
	}

}
