/*
 * Tab callback on the station info screen that calls setShield("0") for position 1.
 */
package com.sylevo.cp365.ui.activity;

import com.sylevo.cp365.util.OrderTabListener;

class StationTabListener implements OrderTabListener {
    final StationInfoActivity activity;

    StationTabListener(StationInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTabSelected(int pos) {
        // Only position 1 acts; every other position is ignored.
        switch (pos) {
            case 1:
                activity.setShield("0");
                break;
        }
    }

}
