/*
 * Click handler that closes optionDialog and leaves optionTextView unchanged, unlike the confirm
 * listener, which writes selectedOption first.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    DismissClickListener ( MoFaActivity activity )
    {
        this.activity = activity;
    }
    
    final MoFaActivity activity;
    
        @Override
        public void onClick(View v) {

        	activity.optionDialog.dismiss();
        }
    }
