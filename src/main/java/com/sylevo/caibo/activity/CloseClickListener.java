/*
 * Click handler that closes periodDialog without copying any selected period into the period text
 * view.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	CloseClickListener ( MoFaActivity activity )
	{
		this.activity = activity;
	}
	
	final MoFaActivity activity;
	
        @Override
        public void onClick(View v) {

        	activity.periodDialog.dismiss();
        }
    }
