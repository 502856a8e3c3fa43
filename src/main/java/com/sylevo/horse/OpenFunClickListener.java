/*
 * Leaves this screen for FunActivity: it starts that activity with an extra intent flag, then
 * finishes HorseActivity so it is removed from the back stack.
 */
package com.sylevo.horse;

import android.content.Intent;
import android.view.View;

class OpenFunClickListener
	implements android.view.View.OnClickListener
{

	OpenFunClickListener(HorseActivity horseactivity)
	{
		activity = horseactivity;
	}

	public void onClick(View view)
	{
		Intent intent = new Intent(activity, com.sylevo.caibo.activity.FunActivity.class);
		intent.addFlags(0x4000000);
		activity.startActivity(intent);
		activity.finish();
	}

	final HorseActivity activity;
}
