/*
 * Plain holder for one row's icon, title, time and content views.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class FollowListViewHolder {
    ImageView iconView;
    TextView titleView;
    TextView timeView;
    TextView contentView;

}
