/*
 * Click handler that opens the system contacts picker with request code 0; the picked contact
 * comes back through the activity's onActivityResult.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the contacts picker; onActivityResult fills the number.
 */
class FlowBuyContactPickListener implements View.OnClickListener {

	final FlowBuyActivity activity;

	FlowBuyContactPickListener(FlowBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI), 0);
	}
}
