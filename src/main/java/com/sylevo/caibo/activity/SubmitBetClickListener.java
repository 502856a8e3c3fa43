/*
 * Click handler that flips the bet's marked flag. It then reapplies the row, refreshes the
 * selection and refreshes the list at the stored position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.DateFormatter;

class SubmitBetClickListener implements View.OnClickListener {

	final BeiDanBinder parentHolder;

	final BeiDanDetailHolder detailHolder;

	final BallSelectionManager bet;

	final int position;

	SubmitBetClickListener(BeiDanBinder binder,
			BeiDanDetailHolder beiDanDetailHolder,
			BallSelectionManager ballSelectionManager, int i) {
		parentHolder = binder;
		detailHolder = beiDanDetailHolder;
		bet = ballSelectionManager;
		position = i;
	}

	@Override
	public void onClick(View view) {
		detailHolder.scrollContainer.scrollPrevious();
		// isPreFill is true when the bet is not yet marked, so this click marks it. An already
		// marked bet is simply unmarked.
		boolean isPreFill = (!bet.isMarked());
		// Only marking is checked. The bet must pass BetTypes.hasSelection, or a toast asks the
		// user to pick a result, and checkLogin must pass. If either check fails, the flag is left
		// unchanged.
		if (isPreFill) {
			int serverTime = (int) DateFormatter.convert(parentHolder.activity
					.getPlayMode());
			boolean isValid = (BetTypes.hasSelection(bet,
					serverTime));

			if (isValid == false) {
				parentHolder.activity.showToast("您必须先选择一个彩果");
				return;
			}

			boolean isLogin = parentHolder.activity.checkLogin();

			if (isLogin == false) {
				return;
			}
		}

		bet.setMarked(isPreFill);
		parentHolder.applyDetail(detailHolder, bet);
		parentHolder.activity.updateSelection();
		BeiDanActivity.refreshBetPosition(parentHolder.activity, position);
	}

}
