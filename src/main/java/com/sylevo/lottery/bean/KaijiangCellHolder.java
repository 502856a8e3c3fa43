package com.sylevo.lottery.bean;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one play-type cell of a sports-result row: result, odds and the "more" mark.
 */
public class KaijiangCellHolder {
    public LinearLayout cellLayout;
    public LinearLayout container;
    public ImageView moreImage;
    public TextView scoreText;
    public TextView scoreView;
    public TextView oddsText;
    public TextView oddsView;
}
