/*
 * Handles a click on a ball checkbox of the GCBigLotteryActivity screen: it copies the checked
 * state into the view's BetItemTag, recolors the text, then redraws the shown items and the
 * summary. Under play type 2 it first asks the activity whether the item may be selected; if not,
 * it shows a limit tip and stops before the four history adapters, the items and the summary are
 * refreshed.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;

/**
 * 大乐透投注界面CheckBox监听器
 */
class BigLotteryCheckBoxClickListener implements View.OnClickListener {

    final GCBigLotteryActivity activity;

    BigLotteryCheckBoxClickListener(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        // The tag must be a BetItemTag attached when the checkbox was built, or this cast throws
        // ClassCastException.
        BetItemTag itemTag = (BetItemTag) v.getTag();
        itemTag.setSelected(checkBox.isChecked());
        int textColor = checkBox.isChecked() ? Color.WHITE : activity.appContext.getResources().getColor(
                R.color.titletextcolor);
        checkBox.setTextColor(textColor);
        if (activity.getPlayType() == 2) {
            if (!activity.canSelect(itemTag)) {
                activity.showLimitTip(itemTag);
                return;
            }
            activity.tabTwoAdapter.setItems(activity.getTabTwoHistory());
            activity.tabFourAdapter.setItems(activity.getTabFourHistory());
            activity.tabThreeAdapter.setItems(activity.getTabThreeHistory());
            activity.tabOneAdapter.setItems(activity.getTabOneHistory());
        }
        activity.showItems(activity.getCurrentItems());
        activity.refreshSummary();
    }

}
