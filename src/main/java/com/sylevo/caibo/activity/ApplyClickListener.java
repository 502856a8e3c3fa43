/*
 * Click handler for the period dialog's apply button. It copies the activity's selectedPeriod into
 * periodTextView and then closes periodDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ApplyClickListener implements View.OnClickListener {

    ApplyClickListener ( MoFaActivity activity )
    {
        this.activity = activity;
    }
    
    final MoFaActivity activity;
    
        @Override
        public void onClick(View v) {

        	activity.periodTextView.setText(activity.selectedPeriod);
        	activity.periodDialog.dismiss();
        }
    }
