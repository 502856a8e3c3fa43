/*
 * Holds references to the text, image and layout views of one row in the order list, together with
 * the OrderListAdapter it was made for.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MatchViewHolder {
    TextView title;
    TextView tv_playway;
    TextView tv_issue;
    ImageView img_winstate;
    TextView tv_betmoney;
    TextView tv_projectstate;
    ImageView img_buyway;
    TextView my_bet_tv_line1;
    TextView my_bet_tv_line2;
    TextView textview_goodvoice;
    TextView date;
    TextView week;
    ImageView img_lock;
    ImageView img_baodi;
    TextView savelottery;
    RelativeLayout relative_goodvoice;
    ImageView img_usaward;
    TextView saveplayway;
    TextView savemoney;
    LinearLayout title_ll;
    RelativeLayout content_rl;
    LinearLayout left_ll;
    LinearLayout money_ll;
    LinearLayout state_ll;
    LinearLayout line_ll;
    LinearLayout show_order_awardll;
    LinearLayout savebet_left_ll;
    LinearLayout savebet_money_ll;
    TextView order_awardtv;
    /**
     * Assigned once in the constructor; the view fields start as null until something sets them.
     */
    final OrderListAdapter adapter;

    MatchViewHolder(OrderListAdapter orderListAdapter) {
        adapter = orderListAdapter;
    }
}
