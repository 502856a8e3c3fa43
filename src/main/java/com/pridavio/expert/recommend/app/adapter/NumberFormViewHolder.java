/*
 * Caches the title and content views of one form row for NumberFormAdapter.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.widget.TextView;

class NumberFormViewHolder {
    TextView titleView,contentView;

    final NumberFormAdapter adapter;

    NumberFormViewHolder(NumberFormAdapter adapter) {
        this.adapter = adapter;
    }
}
