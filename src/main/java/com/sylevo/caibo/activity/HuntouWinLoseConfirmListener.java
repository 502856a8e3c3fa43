/*
 * Confirms the win/lose part of a mixed-bet dialog. If the match has a selection, it stores the
 * lose and win choices, rebuilds the match's underscore-joined selection text, resets
 * mixedPassCount and recomputes the single flag. The dialog then closes, the callback receives
 * action 0, and the confirm button is enabled only if any selection remains.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;

class HuntouWinLoseConfirmListener implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	final BallSelectionManager order;
	final Dialog dialog;
	final ActionCallback callback;
	
	HuntouWinLoseConfirmListener(JingcaiBasketBallActivity activity,
			BallSelectionManager order, Dialog dialog, ActionCallback callback) {
		this.activity = activity;
		this.order = order;
		this.dialog = dialog;
		this.callback = callback;
	}	

	@Override
	public void onClick(View v) {
		// 如果选择过选项
		if (order.hasSelection()) {
			StringBuffer sb = new StringBuffer();
			// The lose choice is joined before the win choice with commas; two extra commas
			// follow, where the other confirm listeners add only one.
			StringUtils.appendWithSeparator(sb, activity.getHuntouSelection(R.id.jc_basket_huntou_btn_fu), ",");
			StringUtils.appendWithSeparator(sb, activity.getHuntouSelection(R.id.jc_basket_huntou_btn_sheng), ",");
			StringUtils.appendText(sb, ",");
			StringUtils.appendText(sb, ",");

			// The text always holds four slots, in the order win/lose, handicap, diff and
			// big/small. For example, parts "w" and "d" with the other two empty give "w__d_".
			StringBuffer sp = new StringBuffer();
			order.setWinLoseSelection(sb.toString());
			if (order.getWinLosePart() != null
					&& order.getWinLosePart().length() > 0) {
				sp.append(order.getWinLosePart());
			}
			sp.append("_");

			if (order.getHandicapPart() != null
					&& order.getHandicapPart().length() > 0) {
				sp.append(order.getHandicapPart());
			}
			sp.append("_");

			if (order.getDiffPart() != null
					&& order.getDiffPart().length() > 0) {
				sp.append(order.getDiffPart());
			}
			sp.append("_");

			if (order.getBigSmallPart() != null
					&& order.getBigSmallPart().length() > 0) {
				sp.append(order.getBigSmallPart());
			}
			order.setSelectionText(sp.toString());

            activity.mixedPassCount = 0;

			order.setSingle(!activity.isSingleAllowed(order));
		}

		dialog.dismiss();
		callback.onAction(0, "0");
		if (activity.getSelectedCount() <= 0) {
			activity.confirmButton.setEnabled(false);
		} else {
			activity.confirmButton.setEnabled(true);
		}
	}
}
