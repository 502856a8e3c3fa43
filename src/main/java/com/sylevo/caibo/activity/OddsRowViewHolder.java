package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.common.callback.ActionCallback;

/**
 * 赔率行视图持有者
 */
class OddsRowViewHolder extends ExtendedMatchViewHolder {
    LinearLayout leftRow2;
    TextView titleText;
    TextView leftText2;

    LinearLayout rightRow2;
    TextView rightText2;
    TextView oddsText;

    TextView drawText2;

    final JingcaiZuQiuNewAcitivity parentActivity6;

    public OddsRowViewHolder(JingcaiZuQiuNewAcitivity parent, ActionCallback actionCallback) {
        super(parent, actionCallback);
        this.parentActivity6 = parent;
    }

    /**
     * Both rows share one listener. A row not yet bound is skipped and will not get the listener
     * later unless this is called again.
     */
    public void setClickListeners(View.OnClickListener listener) {
        if (leftRow2 != null) {
            leftRow2.setOnClickListener(listener);
        }
        if (rightRow2 != null) {
            rightRow2.setOnClickListener(listener);
        }
    }
}
