/*
 * Menu callback for a lottery rank row. Action 5 closes the menu when params[0] is 0. Any other
 * action needs a logged-in user and parses params[0] as the entry: 0 opens bet records with user
 * id and nickname, 1 opens an @-mention post, 2 opens the user's timeline. The method returns
 * false on every path.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.caibo.db.PKData;
import com.zentarex.control.DialogCallback;

class PKLotteryRankMenuCallback implements DialogCallback {
	final PKData item;

	final PKLotteryRankListener parent;

	PKLotteryRankMenuCallback(PKLotteryRankListener parent, PKData item) {
		super();
		this.parent = parent;
		this.item = item;
	}

	@Override
	public boolean handleAction(int action, Object... params) {
		if (action == 5) {
			if (Integer.parseInt(params[0].toString()) == 0) {
				parent.activity.messageBox.dismiss();
			}
		} else {
			// Without login, the method returns before dismiss, leaving the menu open.
			if (!parent.activity.isLogin()) {
				parent.activity.showNotLoginToast(parent.activity.appContext);
				return false;
			}
			final int itemIndex = Integer.parseInt(params[0].toString());
			Intent intent = new Intent();
			switch (itemIndex) {
			case 0:
				intent.setClass(parent.activity, PKUserBetRecordActivity.class);
				intent.putExtra("userid", item.userId);
				intent.putExtra("username", item.mNickName);
				parent.activity.startActivity(intent);
				break;
			case 1:

				String content = "@" + item.mNickName + " ";
				intent = SendblogActivity.getAtPersonalIntent(parent.activity, content);
				parent.activity.startActivity(intent);

				break;
			case 2:
				intent = TimeLineBlogListActivity.createIntent(parent.activity.appContext, item.userId, item.mNickName);
				parent.activity.startActivity(intent);
			}
			// This runs for any parsed index, including one outside 0 to 2.
			parent.activity.messageBox.dismiss();
		}

		return false;
	}
}
