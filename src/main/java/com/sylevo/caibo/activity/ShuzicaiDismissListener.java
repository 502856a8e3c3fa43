/*
 * Closes the bet-list dialog and refreshes the bet list, leaving betList's contents unchanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShuzicaiDismissListener implements View.OnClickListener{
		ShuzicaiDismissListener(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;

		@Override
		public void onClick(View view) {
			activity.betListDialog.dismiss();//关闭投注单
			activity.refreshBetList();
		}
		
	}
