/*
 * Passes each checked change of its checkbox to ballSelectionManager.setDrawChecked; the parameter
 * named saveRedFlag is simply the new checked state.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

class ForcastSecondCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final ForcastActivity activity;
    
    ForcastSecondCheckListener(final ForcastActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean saveRedFlag) {
        this.activity.ballSelectionManager.setDrawChecked(saveRedFlag);
    }
}
