/*
 * Click handler that finishes MoFaActivity, closing the screen it belongs to.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    FinishClickListener ( MoFaActivity activity )
    {
        this.activity = activity;
    }
    
    final MoFaActivity activity;
    
        @Override
        public void onClick(View v) {

        	activity.finish();
        }
    }
