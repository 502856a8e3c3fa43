/*
 * On click, rebuilds the history list from row 2 items, selects tab 0 and refreshes the second
 * row. In dan-tuo mode, the first row adapter is also reloaded and refreshed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShiYiXuanWuTab2ClickListener implements View.OnClickListener{
		ShiYiXuanWuTab2ClickListener(ShiYiXuanWuActivity activity){
			this.activity = activity;
		}
		final ShiYiXuanWuActivity activity;
		@Override
		public void onClick(View view) {
			activity.updateHistoryList(activity.getRowItems(2));
			activity.selectTab(0);
			activity.secondRowAdapter.notifyDataSetChanged();//更新显示
			if (activity.danTuoMode) {
				activity.firstRowAdapter.setItems(activity.getFirstRowData());
				activity.firstRowAdapter.notifyDataSetChanged();
			}
		}
	}
