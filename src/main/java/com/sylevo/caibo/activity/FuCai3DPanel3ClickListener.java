/*
 * Unselects the third panel's balls, sets the bet count to 0 whatever other panels hold, and
 * redraws that panel's adapter.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class FuCai3DPanel3ClickListener implements View.OnClickListener
{
    final FuCai3DActivity activity;
    
    FuCai3DPanel3ClickListener(final FuCai3DActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.unselectPanel(this.activity.panel3Balls());
        this.activity.updateBetCount(0);
        this.activity.panel3Adapter.notifyDataSetChanged();
    }
}
