package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one order-list row's views for OrderListAdapter to fill and read. It has no logic; the
 * adapter reference is fixed at construction.
 */
class MatchViewHolder {
    TextView textA;
    TextView textB;
    TextView textC;
    ImageView imageFirst;
    TextView textFirst;
    TextView textSecond;
    ImageView imageSecond;
    TextView textThird;
    TextView textFourth;
    TextView textFifth;
    TextView textSixth;
    TextView textSeventh;
    ImageView imageEighth;
    ImageView imageNinth;
    TextView textTenth;
    RelativeLayout layoutMain;
    ImageView imageEleventh;
    TextView textTwelfth;
    TextView textThirteenth;
    LinearLayout layoutFourteenth;
    RelativeLayout layoutRelative;
    LinearLayout layoutS;
    LinearLayout layoutT;
    LinearLayout layoutU;
    LinearLayout layoutV;
    LinearLayout layoutW;
    LinearLayout layoutX;
    LinearLayout layoutY;
    TextView textZ;
    final OrderListAdapter adapter;

    MatchViewHolder(OrderListAdapter orderListAdapter) {
        adapter = orderListAdapter;
    }
}
