/*
 * Handles choices from a ranking row's menu. Action 5 with params[0] equal to 0 only closes the
 * menu. Other actions parse params[0] as an entry: records screen, @-mention post, a
 * sendTextAccountC request for the user name, or the profile screen. A logged-out user gets a
 * toast at any entry. The method returns false on every path.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.control.DialogCallback;

class PKGameRanklistMenuCallback implements DialogCallback {
	final int position;

	final PKGameRanklistItemClickListener parent;

	PKGameRanklistMenuCallback(PKGameRanklistItemClickListener parent, int position) {
		super();
		this.parent = parent;
		this.position = position;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		if (action == 5) {
			// Parsing goes through toString, so an Integer or a numeric String is accepted, and a
			// non-numeric value throws.
			if (Integer.parseInt(params[0].toString()) == 0) {
				parent.activity.messageBox.dismiss();
			}
		} else {
			// Without login, the method returns before dismiss, so the menu stays on screen.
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
					// position is the row captured when the menu opened; it indexes the listener's
					// own hotStars, the list that row was shown from.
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
					intent = SendblogActivity.getAtPersonalIntent(parent.activity, content);
					parent.activity.startActivity(intent);
				}
				break;
			case 2:
				if (!parent.activity.isLogin()) {
					parent.activity.showToast(parent.activity.getString(R.string.nologintoast));
				} else {
					// The request uses the row's user name, and atUserName takes the row's
					// nickname at the same moment.
					RequestSender.getInstance().sendTextAccountC(parent.hotStars.get(position).userName, parent.activity.getHandler());
					parent.activity.atUserName=parent.hotStars.get(position).nickName;
				}
				break;
			case 3:
				if (!parent.activity.isLogin()) {
					parent.activity.showToast(parent.activity.getString(R.string.nologintoast));
				} else {
					// The final argument 1 is passed unchanged to createIntent.
					intent = PersonalInformationActivity.createIntent(parent.activity.appContext, parent.hotStars.get(position).userId, parent.hotStars.get(position).nickName,1);
					parent.activity.startActivity(intent);
				}			
			}
			// The menu closes after every entry index, known or not, once login has passed.
			parent.activity.messageBox.dismiss();
		}
		return false;
	}
}
