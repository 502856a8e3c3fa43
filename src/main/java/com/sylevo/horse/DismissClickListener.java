/*
 * Closes the activity's missIssueDialog when clicked, with no other effect on bets or state.
 */
package com.sylevo.horse;

import android.view.View;

class DismissClickListener
	implements View.OnClickListener
{

	DismissClickListener(HorseActivity horseactivity)
	{
		activity = horseactivity;
	}

	public void onClick(View view)
	{
		activity.missIssueDialog.dismiss();
	}

	final HorseActivity activity;
}
