package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.util.OrderTabListener;

/**
 * Only choice 1 (confirm) cancels the project; every other choice is ignored.
 */
class TabChangeListener implements OrderTabListener {
    final SavedBetRecordInfoActivity activity;

    TabChangeListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int pos) {
        switch (pos) {
            case 1:
                activity.betRecordInfoFragment.cancelProject();
                break;
        }
    }

}
