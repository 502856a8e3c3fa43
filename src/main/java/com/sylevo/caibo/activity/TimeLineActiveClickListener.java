/*
 * Stores the given date under the "lastactive" setting. It then requeries the adapter's cursor so
 * the rows read from it reflect the new value.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
	 * 设置不再提示本信息
	 * 
	 * 
	 */
	class TimeLineActiveClickListener implements View.OnClickListener {
		final TimeLineAdapter adapter;
		final String date;

		TimeLineActiveClickListener(TimeLineAdapter adapter, String date) {
			this.adapter = adapter;
			this.date = date;
		}

		@Override
		public void onClick(View v) {
			AppSettings.setSettingString(this.adapter.activity, "lastactive",
					date);
			this.adapter.getCursor().requery();
		}
	}
