/*
 * Caches the views of one row in the MyAttentionAdapter list, including the head icon, the badge
 * icons and the text fields. A recycled row fills these fields instead of looking the views up
 * again.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.view.CircleImageView;

/**
 * 我的关注列表项视图缓存
 */
class MyAttentionViewHolder {
    final MyAttentionAdapter adapter;
    CircleImageView headIcon;
    ImageView vIcon;
    ImageView refundBettingIcon;
    ImageView refundNumbersIcon;
    ImageView asiaIcon;
    TextView nameView;
    TextView levelView;
    TextView teamOneView;
    TextView teamTwoView;
    TextView vsView;
    TextView timeView;
    TextView competitionView;
    TextView moneyRedView;
    TextView moneyGrayView;
    TextView lotteryTypeView;
    TextView runDateView;
    TextView endTimeView;
    TextView nowPriceView;
    TextView originalPriceView;
    TextView xzxView;

    MyAttentionViewHolder(MyAttentionAdapter adapter) {
        this.adapter = adapter;
    }
}
