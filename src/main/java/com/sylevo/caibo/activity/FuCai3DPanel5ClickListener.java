/*
 * Unselects the fifth panel's balls, sets the bet count to 0 whatever other panels hold, and
 * redraws that panel's adapter.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class FuCai3DPanel5ClickListener implements View.OnClickListener
{
    final FuCai3DActivity activity;
    
    FuCai3DPanel5ClickListener(final FuCai3DActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.unselectPanel(this.activity.panel5Balls());
        this.activity.updateBetCount(0);
        this.activity.panel5Adapter.notifyDataSetChanged();
    }
}
