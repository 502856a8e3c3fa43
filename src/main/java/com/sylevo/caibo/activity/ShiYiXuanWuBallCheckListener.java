/*
 * Handles taps on the R.id.quan icon and on number checkboxes. An icon tap reloads the first row's
 * ball list and refreshes the play options. A number tap stores the checked state in its
 * BetItemTag and recolors it (-1 when checked, the title text color otherwise). It then checks
 * rules that depend on play type: types 13 and 15 allow no repeats across positions, and dan-tuo
 * mode allows no shared dan/tuo number and caps the dan count. A failed check unchecks the item,
 * shows a toast and returns before any refresh.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;
import com.sylevo.core.model.BetItemTag;

class ShiYiXuanWuBallCheckListener implements View.OnClickListener {
		ShiYiXuanWuBallCheckListener(ShiYiXuanWuActivity activity){
			this.activity = activity;
		}
		final ShiYiXuanWuActivity activity;
		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.quan) {//单击图标
				activity.updateBallList(activity.getRowItems(1));
				activity.refreshSelection((byte) activity.getPlayType(), activity.danTuoMode);
				activity.firstRowAdapter.notifyDataSetChanged();
			} else {//单击选项
				CheckBox cb = (CheckBox) view;
				BetItemTag tag = (BetItemTag) view.getTag();
				tag.setSelected(cb.isChecked());
				cb.setTextColor(cb.isChecked() ? -1 : activity.appContext.getResources().getColor(R.color.titletextcolor));
				if (activity.getPlayType() == 13 || activity.getPlayType() == 15) {
					//检查是否有其他位相同的号码，有的话取消勾选，返回
					if (!activity.isNotDuplicated(tag)) {
						activity.uncheckItem(tag);
						activity.showToast("每一位不能重复");
						return;
					}
				} else {//其他玩法下
					if (activity.danTuoMode) {
						if (!activity.isNotDuplicated(tag)) {//胆码和拖码不能选择相同的号码
							activity.uncheckItem(tag);
							activity.showToast("胆码和拖码不能重复");
							return;
						}
						// The dan cap depends on play type: 17 or 14 gives 1, 18 or 16 gives 2, 19
						// gives 3, and 20 gives 4. Any other type keeps 0.
						int max = 0;
						if (activity.getPlayType() == 17 || activity.getPlayType() == 14) {
							max = 1;
						} else if (activity.getPlayType() == 18 || activity.getPlayType() == 16) {
							max = 2;
						} else if (activity.getPlayType() == 19) {
							max = 3;
						} else if (activity.getPlayType() == 20) {
							max = 4;
						}
						if (!activity.isDanCountAllowed(max)) {//最多选择max个胆码
							activity.uncheckItem(tag);
	     					activity.showToast("胆码最多选择" + max + "个");
	     					return;
	     				}
						// Both row adapters get fresh data only after a dan-tuo pick passes both
						// checks.
						activity.firstRowAdapter.setItems(activity.getFirstRowData());
						activity.secondRowAdapter.setItems(activity.getSecondRowData());
					}
				}
				//根据勾选状态刷新玩法选项
				activity.refreshSelection((byte) activity.getPlayType(), activity.danTuoMode);
				activity.updateBetInfo();
			}
		}
	};
