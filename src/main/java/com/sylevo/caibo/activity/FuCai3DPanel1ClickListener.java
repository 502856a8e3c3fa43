/*
 * Sets the bet count to 0 even if other panels still hold balls; notifyDataSetChanged redraws the
 * first panel's grid after its balls are unselected.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class FuCai3DPanel1ClickListener implements View.OnClickListener
{
    final FuCai3DActivity activity;
    
    FuCai3DPanel1ClickListener(final FuCai3DActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // Clear the panel's selection and reset the bet count
        this.activity.unselectPanel(this.activity.panel1Balls());
        this.activity.updateBetCount(0);
        this.activity.panel1Adapter.notifyDataSetChanged();
    }
}
