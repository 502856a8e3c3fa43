package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.StringUtils;

/**
 * 奖金计算器-超级大乐透确定所选期号
 */
class IssueList113ConfirmListener implements View.OnClickListener {
	final BounsCalActivity activity;

	IssueList113ConfirmListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Marks the selected issue as chosen and shows its label with 期. Its ball numbers are
		// drawn from the map keyed by that label.
		for (int i = 0; i < activity.issueList113.size(); i++) {
			if (activity.issueList113.get(i).selected) {
				activity.issueList113.get(i).chosen = true;
				activity.issueTv.setText(activity.issueList113.get(i).getLabel()
						.toString() + "期");
				DateFormatter.showBallNumbers(activity.superLottoNumbersByIssue
						.get(activity.issueList113.get(i).getLabel().toString()),
						activity.lotteryId, activity.leftRedBallLl,
						activity.rightBlueBallLl, 14);
			} else {
				activity.issueList113.get(i).chosen = false;
			}
		}
		// 最新一期且官方奖金未公布时不能计算
		if (!activity.issueTv.getText().equals(
				activity.issueList113.get(0).getLabel().toString() + "期")) {
			activity.calcBtn.setBackgroundResource(R.drawable.cal_bouns_bg);
			activity.calcBtn.setText("计算我的奖金");
		} else {
			// Index 0 is taken as the latest issue, so the list must not be empty. If the latest
			// issue already has details, the button keeps its current state.
			if (activity.issueTv.getText().equals(
					activity.issueList113.get(0).getLabel().toString() + "期")
					&& StringUtils.isEmpty(activity.superLottoDetails.openLotteryInfos)) {
				activity.calcBtn.setBackgroundResource(R.drawable.cal_bouns_noclick);
				activity.calcBtn.setText("官方奖金未公布不能计算");
				// Result details for the latest issue are requested so calculation can be enabled
				// later.
				activity.requestIssueResult("超级大乐透", activity.issueList113
						.get(0).getLabel().toString());
			}

		}

		activity.issueDialog.dismiss();
	}
}
