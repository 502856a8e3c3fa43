/*
 * Handles a tap on a number checkbox in PaiLieThreeActivity. It copies the checked state into the
 * BetItemTag held in the view tag and recolors the text. For play types 2 and 7 it checks the
 * selection rules, then recounts the bets and refreshes the bet info.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.caibowin.R;
import com.sylevo.core.model.BetItemTag;

class PaiLieThreeCheckBoxListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeCheckBoxListener(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        BetItemTag itemTag = (BetItemTag) v.getTag();
        // The tag is updated first because the rule checks below read the item's state.
        itemTag.setSelected(checkBox.isChecked());
        // As an ARGB color int, -1 is opaque white and is used for checked boxes. Unchecked boxes
        // get the title text color.
        checkBox.setTextColor(checkBox.isChecked() ? -1 : this.activity.appContext.getResources().getColor(R.color.titletextcolor));
        // For play types 2 and 7, a failed count check calls cancelSelection and a failed distinct
        // check calls revertSelection. Both return before the recount, so the bet count reflects
        // only accepted picks.
        if (this.activity.getPlayType() == 2) {
            if (!this.activity.isCountValid(itemTag)) {
                this.activity.cancelSelection(itemTag);
                return;
            }
            if (!this.activity.isDistinct(itemTag)) {
                this.activity.revertSelection(itemTag);
                return;
            }
        } else if (this.activity.getPlayType() == 7) {
            if (!this.activity.isCountValid(itemTag)) {
                this.activity.cancelSelection(itemTag);
                return;
            }
            if (!this.activity.isDistinct(itemTag)) {
                this.activity.revertSelection(itemTag);
                return;
            }
        }
        // countBets receives the fixed first argument 9 and the play type cast to byte. The result
        // goes to updateBetCount before refreshBetInfo runs.
        this.activity.updateBetCount(this.activity.countBets((byte) 9, (byte) this.activity.getPlayType()));
        this.activity.refreshBetInfo();
    }
}
