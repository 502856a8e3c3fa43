/*
 * Joins the options chosen in a two-sided score dialog into a comma-separated string and sets it
 * as the order's selection text. It then dismisses the dialog and sends action 0 to the callback.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.MatchListAdapter;

class ScoreSubmitListener implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	final MatchListAdapter widget;
	final BallSelectionManager order;
	final Dialog dialog;
	final ActionCallback callback;
	
	ScoreSubmitListener(JingcaiBasketBallActivity activity,
			MatchListAdapter ef, BallSelectionManager v, Dialog dialog, ActionCallback c_) {
		this.activity = activity;
		this.widget = ef;
		this.order = v;
		this.dialog = dialog;
		this.callback = c_;
	}	

	@Override
	public void onClick(View v) {
		StringBuffer sb = new StringBuffer();
		// Guest-win options labelled "客胜" come first here, and the widget's "主胜" items follow when
		// a widget exists.
		StringUtils.appendWithSeparator(sb, activity.buildSelectionText("客胜", activity.guestWinOptions), ",");
		if (widget != null) {
			StringUtils.appendWithSeparator(sb, widget.joinSelected("主胜"), ",");
		}
		String ticket = sb.toString();
		// One trailing comma is cut, so "x,y," becomes "x,y". An empty string skips the trim.
		if (ticket.lastIndexOf(",") == ticket.length() - 1
				&& ticket.length() != 0) {
			ticket = ticket.substring(0, ticket.length() - 1);
		}
		order.setSelectionText(ticket);

		dialog.dismiss();
		callback.onAction(0, "0");
	}	
}
