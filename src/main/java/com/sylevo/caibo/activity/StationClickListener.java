/*
 * Opens StationInfoActivity for one station when its row's info area is clicked. The station is
 * captured when the row is bound, and the launch uses the adapter's activity.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.NearbyStation;
import com.sylevo.cp365.ui.activity.StationInfoActivity;

class StationClickListener implements View.OnClickListener {

    /**
     * Fixed per listener, so a recycled row gets a new listener instead of a changed station.
     */
    final NearbyStation station;
    final BettingShopAdapter adapter;

    StationClickListener(BettingShopAdapter adapter, NearbyStation station) {
        this.adapter = adapter;
        this.station = station;
    }

    @Override
    public void onClick(View v) {
        StationInfoActivity.launch(adapter.activity, station.getUsername());
    }

}
