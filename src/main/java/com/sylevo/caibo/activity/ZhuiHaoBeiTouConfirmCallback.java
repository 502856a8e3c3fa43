/*
 * On action, parses qiShuView into activity.qiShu and rebuilds zhuiHaoList with one BetItem per
 * entry of issueList. It then refreshes the adapter and clicks zhuiQiLayout.
 */
package com.sylevo.caibo.activity;

import com.sylevo.lottery.model.BetItem;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;

class ZhuiHaoBeiTouConfirmCallback implements ActionCallback {
	final ZhuiHaoBeiTouActivity activity;

	ZhuiHaoBeiTouConfirmCallback(ZhuiHaoBeiTouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(int action, Object... params) {
		String qishu = activity.qiShuView.getText().toString();
		if (!StringUtils.isEmpty(qishu)) {
			activity.qiShu = Integer.parseInt(qishu);
			int len = activity.issueList.size();
			activity.zhuiHaoList.clear();
			// i runs up to qiShu inclusive, bounded by issueList's size; for example, a qiShu of 3
			// with 10 issues builds 4 items.
			for (int i = 0; i < len && i <= activity.qiShu; i++) {
				BetItem betItem = new BetItem();
				// Every item gets the same beiShu multiple, and zhuiJia sets type 3 on each one.
				betItem.multiple = activity.beiShu;
				betItem.issue = activity.issueList.get(i);
				if (activity.zhuiJia) {
					betItem.setBetType(3); // 3是追加
				}
				activity.zhuiHaoList.add(betItem);
			}
			activity.adapter.notifyDataSetChanged();
		}
		// zhuiQiLayout is clicked even when the field is empty and the list was left unchanged.
		activity.zhuiQiLayout.performClick();
	}
}
