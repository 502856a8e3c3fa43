/*
 * Holds one past-draw row's split image, issue, draw-number and lucky-number views, found once per
 * inflated row, together with the adapter that created it.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class WangQiKaiJiangViewHolder {
    final WangQiKaiJiangAdapter owner;
    public ImageView splitImage;
    public TextView issueNumber;
    public TextView openNumber;
    public TextView luckyBlueNumber;
    
    WangQiKaiJiangViewHolder(WangQiKaiJiangAdapter owner) {
        super();
        this.owner = owner;
    }
}
