/*
 * Adds a left, a center and a right row of texts to the base match row holder. It is the parent of
 * the header, odds, six-option, option-code, row-list and eight-row holders.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

/**
 * 扩展比赛行视图持有者
 */
class ExtendedMatchViewHolder extends BaseMatchViewHolder {
    LinearLayout leftRow;
    TextView wholeMatchText;
    LinearLayout centerRow;
    TextView leftText;
    TextView rightText;
    LinearLayout rightRow;
    TextView infoText;

    final JingcaiZuQiuNewAcitivity parentActivity2;

    public ExtendedMatchViewHolder(JingcaiZuQiuNewAcitivity parent, ActionCallback actionCallback) {
        super(parent, actionCallback);
        this.parentActivity2 = parent;
    }
}
