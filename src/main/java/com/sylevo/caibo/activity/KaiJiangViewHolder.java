/*
 * Holds the child views of one draw-result row, so that KaiJiangAdapter.buildView looks them up
 * once per inflated row and reuses them through the view tag.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KaiJiangViewHolder {
    final KaiJiangAdapter adapter;
    
    ImageView basketLightIcon;
    ImageView icon;
    ImageView lightIcon;
    ImageView pushIcon;
    LinearLayout ballLeft;
    LinearLayout ballRight;
    LinearLayout bigSmallLayout;
    LinearLayout issueLayout;
    LinearLayout jingcaiLayout;
    LinearLayout pockerLayout;
    LinearLayout sumLayout;
    LinearLayout waitOpenLayout;
    TextView bigSmallLeft;
    TextView bigSmallRight;
    TextView issue;
    TextView issueSuffix;
    TextView issueText;
    TextView luckyBlue;
    TextView name;
    TextView pockerType;
    
    /**
     * Shown instead of pushIcon, but only on rows whose lotteryId is 200, 201 or 400.
     */
    TextView pushText;
    
    TextView sumText;
    TextView time;
    
    public KaiJiangViewHolder(KaiJiangAdapter adapter){
        this.adapter = adapter;
    }
}
