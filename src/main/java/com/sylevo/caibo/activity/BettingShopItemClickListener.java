/*
 * Opens StationInfoActivity for the tapped station, looking it up by position in the activity's
 * nearbyStations list because the adapter's getItem returns null.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.db.NearbyStation;
import com.sylevo.cp365.ui.activity.StationInfoActivity;

class BettingShopItemClickListener implements AdapterView.OnItemClickListener {

    final SearchBettingShopActivity activity;

    BettingShopItemClickListener(SearchBettingShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StationInfoActivity.launch(activity, ((NearbyStation) activity.nearbyStations.get(position)).getUsername());
    }

}
