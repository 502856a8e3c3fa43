/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
		DismissDialogListener(ShiYiXuanWuActivity activity){
			this.activity = activity;
		}
		final ShiYiXuanWuActivity activity;
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	
	}
