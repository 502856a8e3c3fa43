/*
 * Holds references to one list row's views together with the adapter that created it; it has no
 * logic, only fields the adapter fills and reads back.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项视图缓存
 */
class ExpertListViewHolder {

    ImageView headIcon;
    ImageView headVerified;
    TextView nameText;
    TextView levelText;
    TextView typeText;
    TextView dateText;
    TextView timeText;
    TextView explainText;//简介
    TextView priceText;

    TextView moneyRed;
    TextView moneyGray;
    ImageView ivRefund;
    ImageView ivMedal;

    TextView hitText;

    ImageView ivDot;
    ImageView ivImage;
    final BoughtSchemeAdapter owner;


    ExpertListViewHolder(BoughtSchemeAdapter boughtschemeadapter) {
        owner = boughtschemeadapter;

    }
}
