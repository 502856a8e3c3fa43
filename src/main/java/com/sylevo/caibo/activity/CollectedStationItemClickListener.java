/*
 * Handles a tap on a row of CommitOrderActivity's collected-stations list. The tap either picks
 * that station or drops it. The picked station's merchant number, user name and distance go into
 * the activity's fields, and the bonus button is enabled or disabled to match.
 */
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row whose switch or lottery type is anything other than "0" ignores the tap and
        // changes nothing.
        if (!activity.collectedStations.get(position).getSwitchs().equals("0")
                || !activity.collectedStations.get(position).getLotteryType().equals("0"))
            return;

        // These three fields are emptied before the branch, so deselecting a row leaves them
        // empty.
        activity.merchantNo = "";
        activity.username ="";
        activity.distance ="";
        activity.selectOnly(activity.collectedStations,position);
        activity.clearSelection(activity.nearbyStations);

        // A selected row is deselected and the bonus button follows noNearby; otherwise the row
        // is selected and the button enabled.
        if (activity.collectedStations.get(position).isSelect){
            activity.collectedStations.get(position).isSelect = false;
            if(activity.noNearby){
                activity.confirmBtn.setEnabled(false);
                activity.confirmBtn.setBackgroundResource(R.drawable.cal_bouns_noclick);
            }else {
                activity.confirmBtn.setEnabled(true);
                activity.confirmBtn.setBackgroundResource(R.drawable.cal_bouns_bg);
            }
        }else {
            activity.merchantNo =activity.collectedStations.get(position).getMerchant_no();
            activity.username =activity.collectedStations.get(position).getUsername();
            activity.distance =activity.collectedStations.get(position).getDistance();
            activity.collectedStations.get(position).isSelect = true;
            activity.confirmBtn.setEnabled(true);
            activity.confirmBtn.setBackgroundResource(R.drawable.cal_bouns_bg);
        }
        // Both lists are redrawn, because one tap can change selection marks in each of them.
        activity.collectedAdapter.notifyDataSetChanged();
        activity.nearbyAdapter.notifyDataSetChanged();
    }
}
