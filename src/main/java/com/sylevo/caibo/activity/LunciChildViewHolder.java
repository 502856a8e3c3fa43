/*
 * Caches one match row's views, filled in by LunciExpandableAdapter.getChildView and kept as the
 * row's tag so recycled rows skip findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class LunciChildViewHolder
{
    TextView date;
    TextView guest;
    TextView host;
    TextView odds;
    TextView score;
    ImageView shoucimoImage;
    final ForcastLunciActivity activity;
    
    LunciChildViewHolder(final ForcastLunciActivity activity) {
        this.activity = activity;
    }
}
