/*
 * Holds one announcement row's image and text views, found once per inflated row, together with
 * the owning activity.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class GongGaoViewHolder {
    final GongGaoActivity owner;
    ImageView picture;
    TextView title;
    TextView comment;
    TextView intro;

    GongGaoViewHolder(GongGaoActivity gongGaoActivity) {
        
        super();
        owner = gongGaoActivity;
    }
}
