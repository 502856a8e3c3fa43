/*
 * Dialog callback shared by three results screens. Each constructor stores one host and leaves the
 * other two null, and handleAction picks its branch by which host is set: it checks the Beidan
 * host first, then the basketball host, then the football host. Each branch scans the host's first
 * filter group and passes the state of every chosen item to that host's request method.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;

/**
 * 开奖页选择确认回调
 */
class KaijiangSelectionCallback implements DialogCallback {
    /**
     * Non-null only when the football constructor was used. The football branch runs only in that
     * case, because the other two branches return first.
     */
    final JingcaiZuqiuKaijiangActivity activity;
    final BeidanKaijiangActivity beidanActivity;
    final JingcaiBasketBallKaijiangActivity basketBallActivity;

    KaijiangSelectionCallback(JingcaiZuqiuKaijiangActivity activity) {
        this.activity = activity;
        this.beidanActivity = null;
        this.basketBallActivity = null;
    }

    KaijiangSelectionCallback(BeidanKaijiangActivity beidanActivity) {
        this.activity = null;
        this.beidanActivity = beidanActivity;
        this.basketBallActivity = null;
    }

    KaijiangSelectionCallback(JingcaiBasketBallKaijiangActivity activity) {
        this.activity = null;
        this.beidanActivity = null;
        this.basketBallActivity = activity;
    }

    /**
     * Reads only the first group of the host's list. The host is told once per checked item,
     * in list order, so several checked items mean several calls. Returns false regardless.
     */
    @Override
    public boolean handleAction(int actionId, Object... params) {
        if (beidanActivity != null) {
            ControlGroup controlGroup = beidanActivity.timeGroups.get(0);
            for (int j = 0; j < controlGroup.getItems().size(); j++) {
                // This branch tests isSelected, while the other two branches test isChecked.
                ControlItem controlItem = (ControlItem) controlGroup.getItems().get(j);
                if (controlItem.isSelected())
                    beidanActivity.requestIssueDetail(controlItem.getState());
            }
            return false;
        }
        if (basketBallActivity != null) {
            ControlGroup dateGroup = basketBallActivity.timeFilterItems.get(0);
            for (int j = 0; j < dateGroup.getItems().size(); j++) {
                ControlItem dateItem = dateGroup.getItems().get(j);
                if (dateItem.isChecked()) {
                    basketBallActivity.requestIssueResult(dateItem.getState());
                }
            }
            return false;
        }
        ControlGroup group = activity.kaijiangThree.get(0);
        for (int i = 0; i < group.getItems().size(); i++) {
            ControlItem item = (ControlItem) group.getItems().get(i);
            if (item.isChecked()) {
                activity.onItemSelected(item.getState());
            }
        }
        return false;
    }
}
