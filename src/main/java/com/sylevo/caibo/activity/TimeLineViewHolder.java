/*
 * Keeps one row's text view and its owning adapter for reuse.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

/**
 * view holder
 * 
 * 
 */
class TimeLineViewHolder {
  final TimeLineAdapter adapter;

  TimeLineViewHolder(TimeLineAdapter adapter) {
    this.adapter = adapter;
  }

  TextView textView;
}
