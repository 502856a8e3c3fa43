/*
 * Holds the views of one row in the strategy voice list so they are found once and reused,
 * together with the owning activity given at construction.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * view holder
 *
 */
class StrategyVoiceViewHolder {
    final StrategyVoiceListActivity activity;
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    TextView timeView;

    ImageView arrowView;
    ImageView thumbView;

    Button actionButton;

    ImageView badgeView;

    RelativeLayout rootLayout;

    StrategyVoiceViewHolder(StrategyVoiceListActivity activity) {
        this.activity = activity;
    }
}
