/*
 * Caches the views of one hot star row, so a recycled row can be rebound without looking its views
 * up again. Both hot star adapters create one when they inflate a row and store it as that row's
 * tag.
 */
package com.sylevo.caibo.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HotStarChildHolder {
    HotStarChildHolder(StrategyHotStarActivity activity) {
        hotStarActivity = activity;
    }

    ImageView portraitImage;
    /**
     * Each level slot N uses levelFrameN, levelTextN and levelImageN together. The adapters hide a
     * whole slot by hiding only its frame.
     */
    FrameLayout levelFrame1;
    FrameLayout levelFrame2;
    FrameLayout levelFrame3;
    FrameLayout levelFrame4;
    FrameLayout levelFrame5;
    FrameLayout levelFrame6;
    TextView nameText;
    TextView awardMoneyText;
    TextView rankText;
    TextView levelText1;
    TextView levelText2;
    TextView levelText3;
    TextView levelText4;
    TextView levelText5;
    TextView levelText6;
    ImageView levelImage1;
    ImageView levelImage2;
    ImageView levelImage3;
    ImageView levelImage4;
    ImageView levelImage5;
    ImageView levelImage6;
    LinearLayout caizhongLayout;
    TextView caizhongText; 
    final StrategyHotStarActivity hotStarActivity;
}
