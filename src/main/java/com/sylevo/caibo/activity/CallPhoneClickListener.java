package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Item 0 dials the service phone; the other item only closes the list.
 */
class CallPhoneClickListener implements DialogInterface.OnClickListener {

	final MyIdentityInfoActivity activity;

	CallPhoneClickListener(MyIdentityInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.servicePhone)));
		}
		dialog.dismiss();
	}
}
