/*
 * Confirms the big/small part of a mixed-bet dialog. If the match has a selection, it stores the
 * big and small choices, rebuilds the match's full selection text from its four parts, resets
 * mixedPassCount and recomputes the single flag. The dialog then closes, the callback receives
 * action 0, and the confirm button stays enabled only while any match is selected.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;

class HuntouBigSmallConfirmListener implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	final BallSelectionManager order;
	final Dialog dialog;
	final ActionCallback callback;
	
	HuntouBigSmallConfirmListener(JingcaiBasketBallActivity activity,
			BallSelectionManager order, Dialog dialog, ActionCallback callback) {
		this.activity = activity;
		this.order = order;
		this.dialog = dialog;
		this.callback = callback;
	}	

	@Override
	public void onClick(View v) {		
		if (order.hasSelection()) {
			// The big choice comes before the small one and is joined by StringUtils with comma
			// separators, then a final comma is appended.
			StringBuffer sb = new StringBuffer();
			StringUtils.appendWithSeparator(sb, activity.getHuntouSelection(R.id.jc_basket_huntou_btn_big), ",");
			StringUtils.appendWithSeparator(sb, activity.getHuntouSelection(R.id.jc_basket_huntou_btn_small), ",");
			StringUtils.appendText(sb, ",");

			StringBuffer sp = new StringBuffer();
			order.setBigSmallSelection(sb.toString());
			if (order.getWinLosePart() != null && order.getWinLosePart().length() > 0) {
				sp.append(order.getWinLosePart());
			}
			// The parts are always joined in this order: win/lose, handicap, diff, big/small, with
			// underscores between them. A null or empty part leaves its slot blank, so win/lose
			// "a" plus big/small "b" gives "a___b".
			sp.append("_");

			if (order.getHandicapPart() != null && order.getHandicapPart().length() > 0) {
				sp.append(order.getHandicapPart());
			}
			sp.append("_");

			if (order.getDiffPart() != null && order.getDiffPart().length() > 0) {
				sp.append(order.getDiffPart());
			}
			sp.append("_");

			if (order.getBigSmallPart() != null && order.getBigSmallPart().length() > 0) {
				sp.append(order.getBigSmallPart());
			}
			order.setSelectionText(sp.toString());
			
            activity.mixedPassCount = 0;
			
			order.setSingle(!activity.isSingleAllowed(order));
		}

		dialog.dismiss();
		callback.onAction(0, "0");
		// The button state is checked across all selections after the dialog closes, and it runs
		// even when this match has no selection.
		if (activity.getSelectedCount() <= 0) {
			activity.confirmButton.setEnabled(false);
		} else {
			activity.confirmButton.setEnabled(true);
		}
	}
}
