/*
 * Holds the views of an odds row, a left and a right button with their labels and odds plus extra
 * layouts, on top of the extended match row views.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

/**
 * 赔率行视图持有者
 */
class OddsRowViewHolder extends ExtendedMatchViewHolder {
    LinearLayout leftButton;
    TextView titleText;
    TextView leftLabelText;

    LinearLayout rightButton;
    TextView rightLabelText;
    TextView oddsText;

    TextView rightOddsText;
    LinearLayout danLayout;
    ImageView danImage;
    LinearLayout parentLayout;
    LinearLayout titleHeadLayout;
    TextView matchText;

    final JingcaiZuQiuNewAcitivity parentActivity6;

    public OddsRowViewHolder(JingcaiZuQiuNewAcitivity parent, ActionCallback actionCallback) {
        super(parent, actionCallback);
        this.parentActivity6 = parent;
    }

    /**
     * Attaches one listener to both buttons and skips any button not yet bound, so the listener
     * can tell the two apart only by the view it receives.
     */
    public void setRowClickListeners(View.OnClickListener listener) {
        if (leftButton != null) {
            leftButton.setOnClickListener(listener);
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(listener);
        }
    }
}
