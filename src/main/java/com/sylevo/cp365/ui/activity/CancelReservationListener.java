package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.util.OrderTabListener;

/**
 * Confirm dialog of "取消预约": only the confirm button (1) cancels the reservation.
 */
class CancelReservationListener implements OrderTabListener {
    final SavedBetRecordInfoActivity activity;

    CancelReservationListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int pos) {
        if (pos == 1) {
            activity.betRecordInfoFragment.cancelProject();
        }
    }
}
