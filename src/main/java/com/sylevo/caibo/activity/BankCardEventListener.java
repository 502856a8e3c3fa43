/*
 * Handles action 1 on the bank-card screen. It reads one digit from the first argument's text,
 * shows the matching add-photo button again, clears the image path and disables commit.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.common.callback.ActionCallback;

class BankCardEventListener implements ActionCallback {

	final SelfService_BankCard activity;

	BankCardEventListener(SelfService_BankCard activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(int actionId, Object... args) {
		if (actionId == 0x1) {
			// Takes the fifth character from the end. For "identity_card2.jpg" that is "2",
			// because ".jpg" fills the last four. A non-digit or a string shorter than five
			// characters throws.
			String substring = args[0].toString().substring(args[0].toString().length() - 5, args[0].toString().length() - 4);
			int n = Integer.valueOf(substring);
			// Digits 1, 2 and 5 to 8 bring back the add-photo buttons of the identity photos and the four card photos. Any other digit reveals nothing.
			switch (n) {
				case 1:
					activity.idFrontBtn.setVisibility(View.VISIBLE);
					break;
				case 2:
					activity.idBackBtn.setVisibility(View.VISIBLE);
					break;
				case 5:
					activity.bankCardOneBtn.setVisibility(View.VISIBLE);
					break;
				case 6:
					activity.bankCardTwoBtn.setVisibility(View.VISIBLE);
					break;
				case 7:
					activity.bankCardThreeBtn.setVisibility(View.VISIBLE);
					break;
				case 8:
					activity.bankCardFourBtn.setVisibility(View.VISIBLE);
					break;
			}

			// The path is cleared and commit disabled for every digit, including digits that
			// reveal no button.
			activity.imagePath = "";
			activity.disableCommit();
		}
	}
}
