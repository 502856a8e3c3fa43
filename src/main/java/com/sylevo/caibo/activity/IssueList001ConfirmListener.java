/*
 * Confirm handler for the ssq issue list that confirms the selected issue, shows its label with 期
 * and its drawn numbers, and then sets the calculate button before closing issueDialog. The button
 * is enabled for any issue other than list entry 0; for entry 0 it is disabled and a result
 * request is sent when ssqDetails has no openLotteryInfos.
 */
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
		for (int i = 0; i < activity.ssqIssueList.size(); i++) {
			if (activity.ssqIssueList.get(i).selected) {
				activity.ssqIssueList.get(i).confirmed = true;
				activity.issueText.setText(activity.ssqIssueList.get(i).getLabel()
						.toString() + "期");
				// The drawn numbers are looked up in ssqIssueNumbers under the same label text
				// used for the list entry.
				DateFormatter.showBallNumbers(activity.ssqIssueNumbers
						.get(activity.ssqIssueList.get(i).getLabel().toString()),
						activity.lotteryId, activity.redBallLayout,
						activity.blueBallLayout, 14);
			} else {
				activity.ssqIssueList.get(i).confirmed = false;
			}
		}
		// 最新一期且官方奖金未公布时不能计算
		if (!activity.issueText.getText().equals(
				activity.ssqIssueList.get(0).getLabel().toString() + "期")) {
			activity.calcButton.setBackgroundResource(R.drawable.cal_bouns_bg);
			activity.calcButton.setText("计算我的奖金");
		} else {
			// If entry 0 is shown and openLotteryInfos is not empty, neither branch runs and the
			// button keeps its current state.
			if (activity.issueText.getText().equals(
					activity.ssqIssueList.get(0).getLabel().toString() + "期")
					&& StringUtils.isEmpty(activity.ssqDetails.openLotteryInfos)) {
				activity.calcButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
				activity.calcButton.setText("官方奖金未公布不能计算");
				activity.requestIssueResult("双色球",
						activity.ssqIssueList.get(0).getLabel().toString());
			}

		}

		activity.issueDialog.dismiss();
	}
}
