/*
 * Click handler that pauses the result sound stream and closes the result dialog, leaving the
 * activity open.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	CancelClickListener ( MoFaActivity activity )
	{
		this.activity = activity;
	}
	
	final MoFaActivity activity;
	
	@Override
	public void onClick(View v) {

		activity.soundPool .pause ( activity.resultStreamId );
		activity.resultDialog .dismiss ();
	}
}
