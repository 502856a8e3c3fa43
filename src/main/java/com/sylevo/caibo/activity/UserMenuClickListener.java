/*
 * Menu handler for a search result user. Items 0 and 1 call gotoOtherCaipiao and gotoOtherHemai.
 * Item 2 opens the profile, 3 starts a post with an @ mention, 4 opens the user's timeline, and 5
 * closes the menu.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.sylevo.caibo.db.PKData;

class UserMenuClickListener implements DialogInterface.OnClickListener {

	final SearchResultDialogListener owner;
	final PKData pkData;

	UserMenuClickListener(SearchResultDialogListener owner, PKData pkData) {
		this.owner = owner;
		this.pkData = pkData;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean userCanPlay = true;
		// userCanPlay is false only when the row's user name equals the screen's own user name.
		// Only items 0 and 1 receive it.
		if (owner.activity.getMyUserName().equals(pkData.mUserName)) {
			userCanPlay = false;
		}

		switch (which) {
			case 0:
				owner.activity.gotoOtherCaipiao(pkData.mUserName, pkData.mNickName, pkData.userId, userCanPlay);
				break;
			case 1:
				owner.activity.gotoOtherHemai(pkData.mUserName, pkData.mNickName, pkData.userId, userCanPlay);
				break;
			case 2:
				Intent pinfoIntent = PersonalInformationActivity.createIntent(owner.activity, pkData.userId, pkData.mNickName, 0);
				owner.activity.startActivity(pinfoIntent);
				break;
			case 3:
				// A nickname such as Tom gives "@Tom ", with the trailing space included.
				String info = "@" + pkData.mNickName + " ";

				Intent at = SendblogActivity.getAtPersonalIntent(owner.activity.context, info);
				owner.activity.startActivity(at);
				break;
			case 4:
				Intent intent = TimeLineBlogListActivity.createIntent(owner.activity.context, pkData.userId, pkData.mNickName);
				owner.activity.startActivity(intent);
				break;
			case 5:
				dialog.dismiss();
				break;
		}
	}
}
