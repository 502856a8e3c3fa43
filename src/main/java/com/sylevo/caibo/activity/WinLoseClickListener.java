package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.core.bean.ForecastBean;

class WinLoseClickListener implements View.OnClickListener {

	final ShengfuAdapter adapter;
	final ShengfuViewHolder holder;
	final ForecastBean match;

	WinLoseClickListener(ShengfuAdapter adapter, ShengfuViewHolder holder, ForecastBean match) {
		this.adapter = adapter;
		this.holder = holder;
		this.match = match;
	}

	@Override
	public void onClick(View v) {
		// Taps change nothing unless the issue can be picked (isPredicting). The bean used is the one bound
		// when the row was last drawn.
		if (adapter.activity.isPredicting())
			adapter.onWinLoseButtonClick(v.getId(), holder, match);
	}
}
