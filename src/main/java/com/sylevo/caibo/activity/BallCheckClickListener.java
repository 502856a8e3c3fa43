/*
 * Handles a tap on a ball check box in HappyTenActivity. It stores the new checked state in the
 * ball's BetItemTag, recolors the text, and then applies a rule chosen by play type. A tap that
 * breaks the rule is undone with unselectBall and a return, so the ball list and submit state are
 * refreshed only for accepted taps.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;
import com.sylevo.core.model.BetItemTag;

class BallCheckClickListener implements View.OnClickListener {
    final HappyTenActivity activity;

    BallCheckClickListener(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        BetItemTag tag = (BetItemTag) v.getTag();
        tag.setSelected(checkBox.isChecked());
        // A checked ball is drawn in opaque white.
        checkBox.setTextColor(checkBox.isChecked() ? Color.WHITE : this.activity.getResources().getColor(
                R.color.titletextcolor));
        // Play types 3 and 6 reject a number repeated across positions. Type 1 allows only one red
        // ball. A play name ending in 胆拖 needs isDanSelectionValid to pass.
        if (this.activity.getPlayType() == 3 || this.activity.getPlayType() == 6) {
            if (this.activity.hasDuplicateSelection()) {
                this.activity.showToast("每一位不能重复");
                this.activity.unselectBall(tag);
                return;
            }
        } else if (this.activity.getPlayType() == 1) {
            if (this.activity.isOtherRedSelected(tag)) {
                this.activity.showToast("红码只能选择一个号码");
                this.activity.unselectBall(tag);
                return;
            }
        } else if (this.activity.playTypeName.endsWith("胆拖")) {
            if (!this.activity.isDanSelectionValid()) {
                this.activity.unselectBall(tag);
                return;
            }
            // In 胆拖 play each slot adapter gets the other slot's selection: slot 1 shows list 2
            // and slot 2 shows list 1.
            this.activity.adapterSlot1.setItems(this.activity.getSelectedList2());
            this.activity.adapterSlot2.setItems(this.activity.getSelectedList1());
        }
        this.activity.updateBalls(this.activity.getSelectedBalls());
        this.activity.updateSubmitState();
    }
}
