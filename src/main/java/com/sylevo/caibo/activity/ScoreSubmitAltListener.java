/*
 * Builds one comma-separated string from the options chosen in a two-sided score dialog and stores
 * it as the order's selection text. It then closes the dialog and sends action 0 to the callback.
 */
package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.view.View;

import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.MatchListAdapter;

class ScoreSubmitAltListener implements View.OnClickListener {
	final JingcaiBasketBallActivity activity;
	final MatchListAdapter widget;
	final BallSelectionManager order;
	final Dialog dialog;
	final ActionCallback callback;
	
	ScoreSubmitAltListener(JingcaiBasketBallActivity activity,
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
		// The activity's home-win options come first, labelled "主胜", and are followed by the
		// widget's "客胜" items only when a widget was supplied.
		StringUtils.appendWithSeparator(sb, activity.buildSelectionText("主胜", activity.homeWinOptions), ",");
		if (widget != null) {
			StringUtils.appendWithSeparator(sb, widget.joinSelected("客胜"), ",");
		}
		String ticket = sb.toString();
		// Only one trailing comma is removed, so "a,b," becomes "a,b". An empty string is left as
		// it is because of the length check.
		if (ticket.lastIndexOf(",") == ticket.length() - 1
				&& ticket.length() != 0) {
			ticket = ticket.substring(0, ticket.length() - 1);
		}
		order.setSelectionText(ticket);

		dialog.dismiss();
		callback.onAction(0, "0");
	}	
}
