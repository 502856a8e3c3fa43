/*
 * Holds the expert head row's views. ExpertDetailsAdapter finds them in bindViews and fills them
 * in bindItem with name, photo, win rate, introduction and chart.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class HeadViewHolder extends ExpertDetailsViewHolder {

    HeadViewHolder(ExpertDetailsAdapter adapter) {
        super(adapter);
        adapter4 = adapter;
    }

    TextView nameText;

    TextView introduceText;

    ImageView photo;

    TextView rateText;

    MyChartView chartView;

    final ExpertDetailsAdapter adapter4;
}
