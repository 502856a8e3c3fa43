/*
 * A dialog button listener that dismisses the dialog whichever button was pressed.
 */
package com.sylevo.cp365.util;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener
{
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
