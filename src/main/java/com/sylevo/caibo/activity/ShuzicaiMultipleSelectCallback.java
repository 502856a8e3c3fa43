/*
 * Handles the open-type picker. Dialog 8 records the chosen index. Dialog 14 applies it: it shows
 * and saves the option text, uses size 12 for index 2 and 15 otherwise, and sets openType. Dialog
 * 8 must come first, or a stale openIndex is applied.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ShuzicaiMultipleSelectCallback implements DialogCallback {
		ShuzicaiMultipleSelectCallback(ShuzicaiConfirmActivity activity){
			this.activity = activity;
		}
		final ShuzicaiConfirmActivity activity;
		@Override
		public boolean handleAction(int dialogId, Object... params) {
			if (dialogId == 8) {
				activity.openIndex = (Integer) params[0];
			}
			if (dialogId == 14) {
				activity.openTypeView.setText(activity.openOptions.get(activity.openIndex));
				AppSettings.setSettingString(activity.settingsContext, "touzhu_open", activity.openOptions.get(activity.openIndex));
				if (activity.openIndex == 2) {
					activity.openTypeView.setTextSize(12);
				} else {
					activity.openTypeView.setTextSize(15);
				}
				// Index 3 maps to type 4, while 0 to 2 keep their value, for example index 1 gives
				// 1.
				activity.openType = (byte) (activity.openIndex == 3 ? 4 : activity.openIndex);//选项3对应类型4
			}
			return false;
		}
		
	}
