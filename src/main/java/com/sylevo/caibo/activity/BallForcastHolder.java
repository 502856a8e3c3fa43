/*
 * Holds the title TextView and icon ImageView of one row shown by BasketballForcastActivity,
 * together with the activity that owns the row.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * <p>
 * <b>BasketballForcastActivity中的视图持有类，包含一个文字和一个图片。<b>
 * </p>
 * 
 * @see com.sylevo.caibo.activity.BasketballForcastActivity
 *
 */
class BallForcastHolder {

    final BasketballForcastActivity activity;
    
    TextView title;
    ImageView icon;
    
    BallForcastHolder(BasketballForcastActivity activity) {
        this.activity = activity;
    }
    
}
