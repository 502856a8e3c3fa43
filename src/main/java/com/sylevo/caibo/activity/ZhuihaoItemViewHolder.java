/*
 * Keeps the child views of one row together with the MyZhuihaoActivity it belongs to. It has no
 * logic, and each view field stays null until other code assigns it. Fields typed plain View, such
 * as statueText and winImage, offer only View methods without a cast.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.ProgressBar;

import android.view.View;
import android.widget.TextView;
import com.sylevo.caibo.activity.MyZhuihaoActivity;

class ZhuihaoItemViewHolder {
    final MyZhuihaoActivity activity;

    ZhuihaoItemViewHolder(MyZhuihaoActivity activity) {
        this.activity = activity;
    }

    TextView lotteryNameText;
    TextView playTypeText;
    TextView expendMoneyText;
    TextView issueText;
    TextView progressText;
    View statueText;
    TextView bonusText;
    View bonusSecondText;
    View winImage;
    View lockImage;
    ImageView zhuiImage;
    ProgressBar progressBar;
    View titleLayout;
    View bodyLayout;
    View lineTopText;
    View lineBottomText;
    View lineMidText;
    TextView dateText;
    TextView weekText;
}
