/*
 * Caches a round header's title view, kept as the header row's tag for recycling.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

class LunciHeaderViewHolder
{
    final ForcastLunciActivity activity;
    TextView titleText;
    
    LunciHeaderViewHolder(final ForcastLunciActivity activity) {
        this.activity = activity;
    }
}
