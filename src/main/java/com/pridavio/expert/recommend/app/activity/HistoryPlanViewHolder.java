/*
 * Holds the views of one history row, looked up once by HistoryPlanAdapter and kept in the row's
 * tag so recycled rows skip findViewById; it also keeps its adapter.
 */
package com.pridavio.expert.recommend.app.activity;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryPlanViewHolder {
    TextView dateText;
    TextView gameNameText;
    TextView homeNameText;
    TextView awayNameText;
    TextView scoreText;
    TextView refundText;
    ImageView resultIcon;
    TextView timeText;
    TextView stateText;
    TextView moneyText;
    final HistoryPlanAdapter adapter;

    HistoryPlanViewHolder(HistoryPlanAdapter historyPlanAdapter) {
        adapter = historyPlanAdapter;
    }

}
