/*
 * Holds references to the image and text views of one list row, together with the adapter given at
 * construction. The adapter is fixed, while each view field starts null and is assigned outside
 * this class.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 竞彩方案列表项视图缓存
 */
class SportsLotteryViewHolder {
    final SportsLotteryAdapter<?> adapter;
    ImageView icon;
    ImageView vIcon;
    ImageView refundBettingIcon;
    ImageView refundNumbersIcon;
    ImageView asiaIcon;
    TextView nameView;
    TextView schemeView;
    TextView teamOneView;
    TextView teamTwoView;
    TextView timeView;
    TextView competitionView;
    TextView moneyRedView;
    TextView moneyGrayView;
    TextView fiveView;
    TextView stateView;

    SportsLotteryViewHolder(SportsLotteryAdapter<?> adapter) {
        this.adapter = adapter;
    }
}
