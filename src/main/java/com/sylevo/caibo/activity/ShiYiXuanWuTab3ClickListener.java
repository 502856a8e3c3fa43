/*
 * On click, rebuilds the history list from row 3 items, selects tab 0 and refreshes only the third
 * row adapter.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShiYiXuanWuTab3ClickListener implements View.OnClickListener{
		ShiYiXuanWuTab3ClickListener(ShiYiXuanWuActivity activity){
			this.activity = activity;
		}
		final ShiYiXuanWuActivity activity;
		@Override
		public void onClick(View view) {
			activity.updateHistoryList(activity.getRowItems(3));
			activity.selectTab(0);
			activity.thirdRowAdapter.notifyDataSetChanged();//刷新显示
		}
		
	}
