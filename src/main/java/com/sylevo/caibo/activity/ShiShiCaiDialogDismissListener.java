/*
 * Dialog button listener that only dismisses the dialog, whichever button index is passed.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class ShiShiCaiDialogDismissListener implements
		android.content.DialogInterface.OnClickListener {
	final ShiShiCaiActivity activity;

	ShiShiCaiDialogDismissListener(ShiShiCaiActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
