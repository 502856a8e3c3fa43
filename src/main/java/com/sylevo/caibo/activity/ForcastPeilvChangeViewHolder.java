/*
 * Holds the three TextViews, for name, odds and time, of one odds change row, together with the
 * owning BasketballForcastPeilvChange.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

/**
 * 
 * <p>
 * <b>赔率和亚盘变化分析的列表项，主要起ViewHolder的作用。<b>
 * </p>
 * 
 * @see com.sylevo.caibo.activity.ForcastPeilvChangeAdapter
 *
 */
class ForcastPeilvChangeViewHolder {

    TextView nameView;
    TextView oddsView;
    TextView timeView;
    final BasketballForcastPeilvChange owner;

    ForcastPeilvChangeViewHolder(BasketballForcastPeilvChange owner) {
        this.owner = owner;
    }
   
}
