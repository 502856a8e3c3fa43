/*
 * Handles a tap on a row's bangfang menu button. It reports an analytics event, slides the row's
 * menu closed, and asks the activity to open the forecast for this row's match.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.core.bean.ForecastBean;

class BangfangClickListener implements View.OnClickListener {

	final ShengfuAdapter adapter;
	final ShengfuViewHolder holder;
	final ForecastBean match;

	BangfangClickListener(ShengfuAdapter adapter, ShengfuViewHolder holder, ForecastBean match) {
		this.adapter = adapter;
		this.holder = holder;
		this.match = match;
	}

	@Override
	public void onClick(View view) {
		// The event label code is "300" when playType is 14 and "301" otherwise; titleForType
		// turns that code into the label that is sent.
		String m = adapter.activity.playType == 14 ? "300" : "301";
		MobclickAgent.onEvent(adapter.activity.appContext, "event_goucai_xidan_bangfangyuce",
                adapter.activity.titleForType(m));

		holder.scrollView.scrollPrevious();
		adapter.activity.openForecastAd(match, adapter.activity.isPredicting(), adapter.activity.getBuyType());
	}
}
