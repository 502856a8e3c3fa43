package com.pridavio.expert.recommend.app.adapter;

import android.widget.TextView;

/**
 * Caches a row's title and subtitle views. owner is fixed at construction.
 */
class ItemHolder {
    final NumberFormAdapter2 owner;
    TextView titleView, subtitleView;

    ItemHolder(final NumberFormAdapter2 owner) {
        super();
        this.owner = owner;
    }

}
