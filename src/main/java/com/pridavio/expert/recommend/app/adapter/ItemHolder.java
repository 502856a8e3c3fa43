/*
 * Holds a title and a subtitle TextView for one row, tied to its owning SchemeNumberFormAdapter.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.widget.TextView;

class ItemHolder {
    final SchemeNumberFormAdapter owner;
    TextView titleView, subtitleView;

    ItemHolder(final SchemeNumberFormAdapter owner) {
        super();
        this.owner = owner;
    }

}
