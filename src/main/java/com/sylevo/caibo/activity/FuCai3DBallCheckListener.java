/*
 * Handles a tap on a ball checkbox. It stores the checked state in the view's BetItemTag, recolors
 * the text and then checks the play-type rules. If the ball passes, it recomputes the bet count
 * and refreshes the total.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;
import com.sylevo.core.model.BetItemTag;

class FuCai3DBallCheckListener implements View.OnClickListener
{
    final FuCai3DActivity activity;
    
    FuCai3DBallCheckListener(final FuCai3DActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        final CheckBox checkBox = (CheckBox)view;
        final BetItemTag betItemTag = (BetItemTag)view.getTag();
        betItemTag.setSelected(checkBox.isChecked());
        // As an ARGB int, -1 is opaque white, used for checked balls; unchecked balls get
        // titletextcolor.
        checkBox.setTextColor(checkBox.isChecked() ? -1 : this.activity.appContext.getResources().getColor(R.color.titletextcolor));
        // For play types 9 and 10, a ball failing isPositionValid is handed to uncheckBall and the
        // count isn't recomputed.
        if (this.activity.playType() == 9 && !this.activity.isPositionValid(betItemTag)) {
            this.activity.uncheckBall(betItemTag);
            return;
        }
        if (this.activity.playType() == 10 && !this.activity.isPositionValid(betItemTag)) {
            this.activity.uncheckBall(betItemTag);
            return;
        }
        // Play type 2 allows at most one ball in redCount(1) and one in blueCount(1), and
        // isRedBlueDistinct must hold; a tap that breaks any of these gets a toast and goes to
        // uncheckBall.
        if (this.activity.playType() == 2) {
            if (this.activity.redCount(1) > 1) {
                this.activity.showToast("重号只能选1个");
                this.activity.uncheckBall(betItemTag);
                return;
            }
            if (this.activity.blueCount(1) > 1) {
                this.activity.showToast("单号只能选1个");
                this.activity.uncheckBall(betItemTag);
                return;
            }
            if (!this.activity.isRedBlueDistinct()) {
                this.activity.showToast("重号和单号不能重复");
                this.activity.uncheckBall(betItemTag);
                return;
            }
        }
        // Reached only when no rule rejected the tap.
        this.activity.updateBetCount(this.activity.computeCount((byte)2, (byte)this.activity.playType()));
        this.activity.refreshTotal();
    }
}
