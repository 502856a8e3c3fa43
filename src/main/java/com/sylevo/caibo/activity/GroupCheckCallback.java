/*
 * Stops two sets of options in the activity's control panel from being checked together. A checked
 * action with cmd 7 and a first argument of 4 or 1 unchecks every item of group 0. Any other
 * checked action unchecks the group 1 items whose type is 7 and whose value is 4 or 1. The group
 * that changed is then redrawn through refreshGroup.
 */
package com.sylevo.caibo.activity;

import java.util.ArrayList;

import com.zentarex.common.callback.ActionCallback;
import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;

class GroupCheckCallback implements ActionCallback {
    final JingcaiZuQiuNewAcitivity activity;

    GroupCheckCallback(JingcaiZuQiuNewAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int cmd, Object... args) {
        // args[0] is parsed as an int and args[1] as a boolean; a first argument that is not
        // numeric throws NumberFormatException.
        int controlType = Integer.parseInt(args[0].toString());
        boolean isChecked = Boolean.parseBoolean(args[1].toString());
        if (cmd == 7 && controlType == 4) {
            // Unchecking this option leaves group 0 as it is and skips the refresh.
            if (isChecked) {
                ArrayList<ControlItem> items = ((ControlGroup) this.activity.controlGroups.get(0)).getItems();
                for (int i = 0; i < items.size(); i++) {
                    ((ControlItem) items.get(i)).setChecked(Boolean.valueOf(false));
                }
                this.activity.controlPanel.refreshGroup(0);
            }
        } else if (cmd == 7 && controlType == 1) {
            if (isChecked) {
                ArrayList<ControlItem> items = ((ControlGroup) this.activity.controlGroups.get(0)).getItems();
                for (int i = 0; i < items.size(); i++) {
                    ((ControlItem) items.get(i)).setChecked(Boolean.valueOf(false));
                }
                this.activity.controlPanel.refreshGroup(0);
            }
        } else {
            if (isChecked) {
                ArrayList<ControlItem> items = ((ControlGroup) this.activity.controlGroups.get(1)).getItems();
                for (int i = 0; i < items.size(); i++) {
                    ControlItem item = (ControlItem) items.get(i);
                    if (item.getType() == 7 && item.getValue() == 4) {
                        ((ControlItem) items.get(i)).setChecked(Boolean.valueOf(false));
                    }
                    if (item.getType() == 7 && item.getValue() == 1) {
                        ((ControlItem) items.get(i)).setChecked(Boolean.valueOf(false));
                    }
                }
            }
            // Group 1 is refreshed even when the action unchecked an item.
            this.activity.controlPanel.refreshGroup(1);
        }
    }
}
