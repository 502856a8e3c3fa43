/*
 * Forwards a click on a surrounding view to the check box at index in a shared array. Before that
 * it logs an analytics event through doMobClick, whose code depends on whether index is 0, 1 or 2.
 * Any other index logs nothing but still clicks the box.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.zentarex.common.ClickEventUtil;

class CheckBoxClickListener implements View.OnClickListener {
    final JingcaiZuQiuNewAcitivity activity;
    final int index;
    final CheckBox[] checkBoxes;

    CheckBoxClickListener(JingcaiZuQiuNewAcitivity activity,
                          int index,
                          CheckBox[] checkBoxes) {
        this.activity = activity;
        this.index = index;
        this.checkBoxes = checkBoxes;
    }

    @Override
    public void onClick(View v) {
        if (index == 0) {
            activity.doMobClick(ClickEventUtil.buildEvent((byte) 119, ""));
        } else if (index == 1) {
            activity.doMobClick(ClickEventUtil.buildEvent((byte) 120, ""));
        } else if (index == 2) {
            activity.doMobClick(ClickEventUtil.buildEvent((byte) 121, ""));
        }

        // performClick runs the check box's own click handling and toggles it, as if it had been
        // tapped directly; an index outside the array throws.
        checkBoxes[index].performClick();
    }
}
