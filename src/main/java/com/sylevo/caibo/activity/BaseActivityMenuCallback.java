/*
 * Handles button actions from the activity's user dialog, using the user stored in the activity's
 * "at" fields. Action 4 reads an operation index from its first parameter and picks one of five
 * destinations: the other user's two listing screens, the personal information screen, a new post
 * that starts with "@name ", or that user's timeline. Each of these dismisses the dialog
 * afterwards. Action 4 only runs when the user is logged in; otherwise a toast appears and the
 * dialog stays open. Action 5 with operation 0 just dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.control.DialogCallback;

class BaseActivityMenuCallback implements DialogCallback {

	final BaseActivity activity;

	BaseActivityMenuCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleAction(int action, Object... actionParams) {
		boolean notHemai = true;
		// notHemai is true when the dialog's user id differs from the current user's name, and it
		// is passed to both goto calls.
		notHemai =! activity.atUserId.equals(activity.getUserName());
		if (action == 4) {
			if (!activity.isLogin()) {
				activity.showNotLoginToast(activity.appContext);
			} else {
				// The index is parsed from the parameter's string form. Values outside 0 to 4
				// match no case, so nothing starts and the dialog stays open.
				int operation = Integer.parseInt(actionParams[0].toString());
				Intent intent = new Intent();
				switch (operation) {
				case 0:
					activity.gotoOtherCaipiao(activity.atUserId, activity.atUserName,
							activity.atContent, notHemai);
					activity.atDialog.dismiss();
					break;
				case 1:
					activity.gotoOtherHemai(activity.atUserId, activity.atUserName,
							activity.atContent, notHemai);

					activity.atDialog.dismiss();
					break;
				case 2: {
					intent = PersonalInformationActivity.createIntent(
							activity.appContext, activity.atContent,
							activity.atUserName, 0);
					activity.startActivity(intent);
					activity.atDialog.dismiss();

				}
					break;
				case 3: {
					String content = "@" + activity.atUserName + " ";
					intent = SendblogActivity.getAtPersonalIntent(
							activity.appContext, content);
					activity.startActivity(intent);
					activity.atDialog.dismiss();
				}
					break;
				case 4: {
					
					intent = TimeLineBlogListActivity.createIntent(activity.appContext,
							activity.atContent, activity.atUserName);
					activity.startActivity(intent);
					activity.atDialog.dismiss();
				}
					break;
				}
			}

		} else if (action == 5) {
			int operation = Integer.parseInt(actionParams[0].toString());
			if (operation == 0) {
				activity.atDialog.dismiss();
			}
		}
		return false;

	}
	
}
