package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;
import com.zentarex.common.util.StringUtils;

/**
 * 奖金计算器-双色球确定所选期号
 */
class IssueList001ConfirmListener implements View.OnClickListener {
	final BounsCalActivity activity;

	IssueList001ConfirmListener(BounsCalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Marks the selected issue as chosen and shows its label with 期. Its ball numbers are
		// drawn from the map keyed by that label.
		for (int i = 0; i < activity.issueList001.size(); i++) {
			if (activity.issueList001.get(i).selected) {
				activity.issueList001.get(i).chosen = true;
				activity.issueTv.setText(activity.issueList001.get(i).getLabel()
						.toString() + "期");
				DateFormatter.showBallNumbers(activity.doubleColorNumbersByIssue
						.get(activity.issueList001.get(i).getLabel().toString()),
						activity.lotteryId, activity.leftRedBallLl,
						activity.rightBlueBallLl, 14);
			} else {
				activity.issueList001.get(i).chosen = false;
			}
		}
		// 最新一期且官方奖金未公布时不能计算
		if (!activity.issueTv.getText().equals(
				activity.issueList001.get(0).getLabel().toString() + "期")) {
			activity.calcBtn.setBackgroundResource(R.drawable.cal_bouns_bg);
			activity.calcBtn.setText("计算我的奖金");
		} else {
			// Index 0 is taken as the latest issue, so the list must not be empty. If the latest
			// issue already has details, the button keeps its current state.
			if (activity.issueTv.getText().equals(
					activity.issueList001.get(0).getLabel().toString() + "期")
					&& StringUtils.isEmpty(activity.doubleColorDetails.openLotteryInfos)) {
				activity.calcBtn.setBackgroundResource(R.drawable.cal_bouns_noclick);
				activity.calcBtn.setText("官方奖金未公布不能计算");
				// Result details for the latest issue are requested so calculation can be enabled
				// later.
				activity.requestIssueResult("双色球",
						activity.issueList001.get(0).getLabel().toString());
			}

		}

		activity.issueDialog.dismiss();
	}
}
