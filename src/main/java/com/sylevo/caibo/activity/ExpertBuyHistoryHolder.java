/*
 * Keeps the looked-up views of one bought-recommendation row so ExpertBuyHistoryAdapter can refill
 * them without finding them again, plus a reference to that adapter.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one bought recommendation row of ExpertBuyHistoryAdapter.
 */
class ExpertBuyHistoryHolder {
    final ExpertBuyHistoryAdapter adapter;

    ExpertBuyHistoryHolder(ExpertBuyHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView photoImage;
    TextView nameText;
    TextView matchNoText;
    TextView startTimeText;
    TextView hostNameText;
    TextView handicapText;
    TextView guestNameText;
    TextView playTypeText;
    TextView priceText;
    TextView recommendText;
    TextView scoreText;
    TextView resultText;
    LinearLayout resultLayout;
    ImageView hitImage;
}
