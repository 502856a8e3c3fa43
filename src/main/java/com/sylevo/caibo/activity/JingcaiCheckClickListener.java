/*
 * Toggles a selectable odds cell when it is clicked. The clicked FrameLayout carries its BallItem
 * as a tag, and the activity redraws the cell from its first child's text and recolors the odds in
 * its second child.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.data.model.BallItem;
import com.zentarex.common.util.StringUtils;

class JingcaiCheckClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;

    JingcaiCheckClickListener(JingcaiZuQiuNewAcitivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        BallItem ballItem = (BallItem) v.getTag();
        // Only items whose value is empty can be toggled; a cell that already has a value ignores
        // clicks.
        if (!StringUtils.isEmpty(ballItem.getValue()))
            return;
        ballItem.setSelected(!ballItem.isSelected());
        this.activity.setCellSelected((FrameLayout) v,
                        ((TextView) ((FrameLayout) v).getChildAt(0)).getText()
                                .toString(), true, null, ballItem);
        this.activity.setCellOddsColor((TextView) ((FrameLayout) v).getChildAt(1), true,
                        ballItem);
    }
}
