/*
 * Caches the rich text, title and image views of one timeline content row, together with its
 * TimeLineAdapter.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentarex.widget.RichTextView;

class ContentViewHolder
{
    RichTextView contentView;
    TextView titleView;
    ImageView imageView;

    final TimeLineAdapter adapter;

    ContentViewHolder(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

}
