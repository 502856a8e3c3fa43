/*
 * Passes each checked change of its checkbox to ballSelectionManager.setWinChecked; the parameter
 * named saveRedFlag is simply the new checked state.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

class ForcastFirstCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final ForcastActivity activity;
    
    ForcastFirstCheckListener(final ForcastActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean saveRedFlag) {
        this.activity.ballSelectionManager.setWinChecked(saveRedFlag);
    }
}
