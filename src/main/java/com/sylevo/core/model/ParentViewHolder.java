package com.sylevo.core.model;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a match-list group header: title, "selected/total" count and its background.
 */
public class ParentViewHolder {
    public RelativeLayout titleLayout;
    public TextView titleText;
    public TextView titleTv;
    public TextView countText;
    public TextView countTv;
}
