/*
 * Holds the views of a header row: two texts in a left layout, a title in a center layout and six
 * texts in a right layout, on top of the extended match row views.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

/**
 * 表头行视图持有者
 */
class HeaderViewHolder extends ExtendedMatchViewHolder {
    LinearLayout leftLayout;
    TextView firstText;
    TextView secondText;

    LinearLayout centerLayout;
    TextView titleView;

    LinearLayout rightLayout;
    TextView sixthText;
    TextView fifthText;
    TextView fourthText;
    TextView seventhText;
    TextView thirdText;
    TextView eighthText;

    final JingcaiZuQiuNewAcitivity parentActivity3;

    public HeaderViewHolder(JingcaiZuQiuNewAcitivity parent, ActionCallback actionCallback) {
        super(parent, actionCallback);
        this.parentActivity3 = parent;
    }
}
