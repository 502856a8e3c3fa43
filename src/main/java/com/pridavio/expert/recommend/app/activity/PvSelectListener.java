/*
 * Stores the picker's latest selected string in the activity's mStrPvSelected on each selection;
 * the index passed with it is ignored.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.view.IndexedValueListener;

/**
 * pv选择监听
 *
 * @description Value selected from pickerview
 */
class PvSelectListener implements IndexedValueListener {
    final ReleaseAthleticsActivity activity;

    PvSelectListener(ReleaseAthleticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(String value, int index) {
        activity.mStrPvSelected = value;
    }
}
