/*
 * Empties betList, closes the bet-list dialog, then refreshes, so the refresh sees the emptied
 * list.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShuzicaiClearDismissListener implements View.OnClickListener{
		ShuzicaiClearDismissListener(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public void onClick(View view) {
			activity.betList.clear();//清空投注单数据
			activity.betListDialog.dismiss();//关闭投注单
			activity.refreshBetList();
		}
		
	}
