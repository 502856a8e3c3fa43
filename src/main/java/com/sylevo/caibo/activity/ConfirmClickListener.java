/*
 * Click handler for the option dialog's confirm button. It writes selectedOption into
 * optionTextView and then dismisses optionDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    ConfirmClickListener ( MoFaActivity activity )
    {
        this.activity = activity;
    }
    
    final MoFaActivity activity;
    
        @Override
        public void onClick(View v) {

        	activity.optionTextView.setText(activity.selectedOption);
        	activity.optionDialog.dismiss();
        }
    }
