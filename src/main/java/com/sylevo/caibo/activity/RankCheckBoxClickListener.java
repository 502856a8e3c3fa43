/*
 * Handles taps on a rank checkbox. The BetItemTag in the view's tag takes the box's checked state,
 * and the text turns white when checked or titletextcolor otherwise. The activity then redraws its
 * selected items and its summary.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;

class RankCheckBoxClickListener implements View.OnClickListener {
    private final LotteryRankFiveActivity activity;

    RankCheckBoxClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        // Every checkbox wired to this listener must carry a BetItemTag as its tag for this cast
        // to succeed.
        BetItemTag item = (BetItemTag) v.getTag();
        item.setSelected(checkBox.isChecked());
        checkBox.setTextColor(checkBox.isChecked() ? Color.WHITE : this.activity.getResources().getColor(R.color.titletextcolor));
        this.activity.showItems(this.activity.selectedItems());
        this.activity.refreshSummary();
    }
}
