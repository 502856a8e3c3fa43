/*
 * Menu callback for one ranking row. Action 5 closes the menu only when params[0] is 0. Any other
 * action treats params[0] as the chosen entry index. Entry 0 opens the user's PK records, entry 1
 * a post prefilled with an @-mention, entry 2 sends sendTextAccountC for the user name, and entry
 * 3 opens the user's profile. Every entry needs a logged-in user. The method returns false on
 * every path.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.control.DialogCallback;

class PKGameRanklistAltMenuCallback implements DialogCallback {
	final int position;

	final PKGameRanklistAltItemClickListener parent;

	PKGameRanklistAltMenuCallback(PKGameRanklistAltItemClickListener parent, int position) {
		super();
		this.parent = parent;
		this.position = position;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		if (action == 5) {
			// params[0] is parsed from its string form. Any value whose toString is a decimal
			// integer works, and anything else throws NumberFormatException.
			if (Integer.parseInt(params[0].toString()) == 0) {
				parent.activity.messageBox.dismiss();
			}
		} else {
			// A logged-out user only gets a toast; dismiss is skipped, so the menu stays open.
			if (!parent.activity.isLogin()) {
				parent.activity.showNotLoginToast(parent.activity.appContext);
				return false;
			}
			final int itemIndex = Integer.parseInt(params[0].toString());
			Intent intent = new Intent();
			switch (itemIndex) {
			case 0:
				if (!parent.activity.isLogin()) {
					parent.activity.showToast(parent.activity.getString(R.string.nologintoast));
				} else {
					intent.setClass(parent.activity,PKRecordsActivity.class);
					// position was captured when the menu opened; it indexes the listener's own
					// hotStars, the list that row was shown from.
					intent.putExtra("username",parent.hotStars.get(position).userName);
					intent.putExtra("nickname", parent.hotStars.get(position).nickName);
					parent.activity.startActivity(intent);
				}
				break;
			case 1:
				if (!parent.activity.isLogin()) {
					parent.activity.showToast(parent.activity.getString(R.string.nologintoast));
				} else {
					String content="@"+parent.hotStars.get(position).nickName+" ";
					// The mention text is "@", the nickname and a trailing space, so a nickname
					// "abc" gives "@abc ".
					intent = SendblogActivity.getAtPersonalIntent(parent.activity, content);
					parent.activity.startActivity(intent);
				}
				break;
			case 2:
				if (!parent.activity.isLogin()) {
					parent.activity.showToast(parent.activity.getString(R.string.nologintoast));
				} else {
					// The reply goes to the activity's handler, and the nickname is kept in
					// atUserName at the same time.
					RequestSender.getInstance().sendTextAccountC(parent.hotStars.get(position).userName, parent.activity.getHandler());
					parent.activity.atUserName=parent.hotStars.get(position).nickName;
				}
				break;
			case 3:
				if (!parent.activity.isLogin()) {
					parent.activity.showToast(parent.activity.getString(R.string.nologintoast));
				} else {
					CaiboApp.getInstance();
					intent = PersonalInformationActivity.createIntent(parent.activity.appContext, parent.hotStars.get(position).userId, parent.hotStars.get(position).nickName,1);
					parent.activity.startActivity(intent);
				}			
			}
			// This runs after any entry index, including one outside 0 to 3, so a logged-in user's
			// pick always closes the menu.
			parent.activity.messageBox.dismiss();
		}
		return false;
	}
}
