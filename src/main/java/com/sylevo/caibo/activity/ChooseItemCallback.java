/*
 * Applies the play type picked in a choice dialog. It finds the checked item in the first control
 * group and maps that item's position to a byte code passed to switchPlayType. The mapping differs
 * between the default mode and the second mode, and the buy-lottery cache is written first when it
 * is locked.
 */
package com.sylevo.caibo.activity;

import java.util.ArrayList;

import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;

class ChooseItemCallback implements DialogCallback {
    final JingcaiZuQiuNewAcitivity activity;

    ChooseItemCallback(JingcaiZuQiuNewAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleAction(int which, Object... args) {
        // Set on every call, even when nothing turns out to be checked.
        this.activity.selectState = 3;
        int index = -1;
        ArrayList<ControlGroup> mGroupList = (ArrayList) args[0];
        // Only a checked item of the first group selects the play type
        for (int i = 0; i < mGroupList.size(); i++) {
            // The break leaves only this inner loop; later groups are still walked, but they
            // cannot change index because i is then nonzero.
            for (int j = 0; j < ((ControlGroup) mGroupList.get(i)).getItems().size(); j++) {
                ControlItem controlItem = (ControlItem) ((ControlGroup) mGroupList.get(i)).getItems().get(j);
                if (i == 0 && controlItem.isChecked()) {
                    index = j;
                    break;
                }
            }
        }
        // With no checked item in the first group, the play type stays as it is.
        if (index != -1) {
            if (this.activity.isCacheLock()) {
                // Writes the cache under the current play type and issue before switching, so the
                // entry belongs to the type being left.
                this.activity.updateBuyLotteryCache("201", this.activity.getPlayType(), this.activity.getCurrentIssue(), true);
            }
            if (!this.activity.isSecondMode) {
                // In default mode, positions 0 to 6 map to codes 16, 1, 3, 4, 2, 17 and 19; for
                // example, the third item (index 2) selects code 3.
                switch (index) {
                    case 0:
                        this.activity.switchPlayType((byte) 16);
                        break;
                    case 1:
                        this.activity.switchPlayType((byte) 1);
                        break;
                    case 2:
                        this.activity.switchPlayType((byte) 3);
                        break;
                    case 3:
                        this.activity.switchPlayType((byte) 4);
                        break;
                    case 4:
                        this.activity.switchPlayType((byte) 2);
                        break;
                    case 5:
                        this.activity.switchPlayType((byte) 17);
                        break;
                    case 6:
                        this.activity.switchPlayType((byte) 19);
                        break;
                    default:
                        break;
                }
            } else {
                // In second mode, index 0 gives code 1, so positions 0 to 3 match default
                // positions 1 to 4, and codes 16, 17 and 19 cannot be chosen.
                switch (index) {
                    case 0:
                        this.activity.switchPlayType((byte) 1);
                        break;
                    case 1:
                        this.activity.switchPlayType((byte) 3);
                        break;
                    case 2:
                        this.activity.switchPlayType((byte) 4);
                        break;
                    case 3:
                        this.activity.switchPlayType((byte) 2);
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns false on every path, whatever was chosen.
        return false;
    }
}
