package com.sylevo.caibo.activity;

import com.zentarex.control.ControlGroup;
import com.zentarex.control.ControlItem;
import com.zentarex.control.DialogCallback;

/**
 * 开奖页选择确认回调
 */
class KaijiangSelectionCallback implements DialogCallback {
    final JingcaiZuqiuKaijiangActivity activity;

    KaijiangSelectionCallback(JingcaiZuqiuKaijiangActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads only the first group of kaijiangThree. onItemSelected is called once per checked item,
     * in list order, so several checked items mean several calls. Returns false regardless.
     */
    @Override
    public boolean handleAction(int actionId, Object... params) {
        ControlGroup group = activity.kaijiangThree.get(0);
        for (int i = 0; i < group.getItems().size(); i++) {
            ControlItem item = (ControlItem) group.getItems().get(i);
            if (item.isChecked()) {
                activity.onItemSelected(item.getValue().toString());
            }
        }
        return false;
    }
}
