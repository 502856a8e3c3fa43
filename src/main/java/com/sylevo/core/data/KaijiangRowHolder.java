package com.sylevo.core.data;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bean.KaijiangCellHolder;

/**
 * Views of one sports-result row: the match columns and one cell per play type.
 */
public class KaijiangRowHolder {
    public KaijiangCellHolder[] cells;
    public LinearLayout container;
    public LinearLayout childContainer;
    public TextView weekText;
    public TextView orderText;
    public TextView leagueText;
    public TextView resultText;
    public TextView deadlineText;
    public TextView homeTeamText;
    public TextView homeText;
    public TextView handicapText;
    public TextView awayTeamText;
    public TextView awayText;
    public TextView scoreText;
}
