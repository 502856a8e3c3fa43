package com.sylevo.caibo.activity;

import com.zentarex.widget.SelectionListener;

/**
 * Title-menu pick: the chosen entry's title is handed to the activity.
 */
class ForcastTextCallback implements SelectionListener {
    final ForcastActivity activity;

    ForcastTextCallback(ForcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(Object... val) {
        activity.handleMenuItem(val[0].toString());
    }
}
