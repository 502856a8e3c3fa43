package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibowin.R;

class CollectedStationItemClickListener implements AdapterView.OnItemClickListener {

    final CommitOrderActivity activity;

    CollectedStationItemClickListener(CommitOrderActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Only shops whose switchs and lottery type are both "0" can be picked; taps on others are
        // ignored.
        if (!activity.collectedStations.get(arg2).getSwitchs().equals("0")
                || !activity.collectedStations.get(arg2).getLotteryType().equals("0"))
            return;

        // Merchant fields are cleared first, so deselecting a shop leaves no merchant chosen.
        activity.merchantNo = "";
        activity.username ="";
        activity.distance ="";
        activity.selectOnly(activity.collectedStations,arg2);
        activity.clearSelection(activity.nearbyStations);

        // A selected row is deselected and the bonus button follows noNearby; otherwise the row
        // is selected and the button enabled.
        if (activity.collectedStations.get(arg2).isSelect){
            activity.collectedStations.get(arg2).isSelect = false;
            if(activity.noNearby){
                activity.confirmBtn.setEnabled(false);
                activity.confirmBtn.setBackgroundResource(R.drawable.cal_bouns_noclick);
            }else {
                activity.confirmBtn.setEnabled(true);
                activity.confirmBtn.setBackgroundResource(R.drawable.cal_bouns_bg);
            }
        }else {
            activity.merchantNo =activity.collectedStations.get(arg2).getMerchant_no();
            activity.username =activity.collectedStations.get(arg2).getUsername();
            activity.distance =activity.collectedStations.get(arg2).getDistance();
            activity.collectedStations.get(arg2).isSelect = true;
            activity.confirmBtn.setEnabled(true);
            activity.confirmBtn.setBackgroundResource(R.drawable.cal_bouns_bg);
        }
        activity.collectedAdapter.notifyDataSetChanged();
        activity.nearbyAdapter.notifyDataSetChanged();
    }
}
