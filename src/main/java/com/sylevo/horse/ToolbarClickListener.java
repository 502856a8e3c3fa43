/*
 * Handles taps on the title bar's right controls: the text button opens the login screen, and the
 * image button shows or hides the popup menu below titleRightButton. Any other view is ignored.
 */
package com.sylevo.horse;

import android.content.Intent;
import android.view.View;

class ToolbarClickListener
	implements View.OnClickListener
{

	ToolbarClickListener(HorseActivity horseactivity)
	{
		activity = horseactivity;
	}

	public void onClick(View view)
	{
		if (view.equals(activity.getRightButton()))
		{
			Intent intent = new Intent(activity, com.sylevo.cp365.ui.activity.LoginActivity.class);
			activity.startActivity(intent);
			return;
		}
		if (view.equals(activity.getRightImgButton()))
		{
			// Checking isShowing lets one button both open and close the popup.
			if (activity.popupWindow.isShowing())
				activity.popupWindow.dismiss();
			else
				activity.popupWindow.showAsDropDown(activity.titleRightButton);
			return;
		}
	}

	final HorseActivity activity;
}
