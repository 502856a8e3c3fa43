/*
 * Confirms the handicap part of a mixed-bet dialog. If the match has a selection, it saves the
 * handicap choices, rebuilds the four-part selection text, resets mixedPassCount and recomputes
 * the single flag. Whether or not a selection was made, the dialog closes, the callback receives
 * action 0 and the confirm button follows the total selected count.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;

class HuntouHandicapConfirmListener implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	final BallSelectionManager order;
	final Dialog dialog;
	final ActionCallback callback;
	
	HuntouHandicapConfirmListener(JingcaiBasketBallActivity activity,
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
			// The handicap-lose choice comes before the handicap-win one, with comma separators,
			// and one extra comma is appended at the end.
			StringBuffer sb = new StringBuffer();
			StringUtils.appendWithSeparator(sb, activity.getHuntouSelection(R.id.jc_basket_huntou_btn_rangfu), ",");
			StringUtils.appendWithSeparator(sb, activity.getHuntouSelection(R.id.jc_basket_huntou_btn_rangsheng), ",");
			StringUtils.appendText(sb, ",");

			// The four slots are win/lose, handicap, diff and big/small, joined by "_" in that
			// order. An empty slot keeps its separators: only a handicap part "h" gives "_h__".
			StringBuffer sp = new StringBuffer();
			if (order.getWinLosePart() != null
					&& order.getWinLosePart().length() > 0) {
				sp.append(order.getWinLosePart());
			}
			sp.append("_");

			// The handicap selection is stored after the win/lose slot has been written but before
			// getHandicapPart is read.
			order.setHandicapSelection(sb.toString());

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
		// A count of zero or less disables confirm, and any positive count enables it.
		if (activity.getSelectedCount() <= 0) {
			activity.confirmButton.setEnabled(false);
		} else {
			activity.confirmButton.setEnabled(true);
		}
	}
}
