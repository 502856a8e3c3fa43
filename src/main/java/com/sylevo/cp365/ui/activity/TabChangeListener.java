package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.util.OrderTabListener;

/**
 * Only tab position 1 triggers onTabConfirmed; every other position is ignored.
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
                activity.recordHelper.onTabConfirmed();
                break;
        }
    }

}
