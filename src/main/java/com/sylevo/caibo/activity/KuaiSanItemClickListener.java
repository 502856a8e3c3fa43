/*
 * Handles taps in the KuaiSan play-way list. It stores the tapped position and name under setting
 * keys chosen by lotteryId, switches the activity to that play way by name, refreshes both rank
 * adapters and calls onWanfaExpanded. It then updates the clear button.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibowin.R;

class KuaiSanItemClickListener implements AdapterView.OnItemClickListener {
    final KuaiSanActivity activity;
    
    KuaiSanItemClickListener(KuaiSanActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ids 013 and 019 each have their own pair of setting keys; every other id shares the
        // kuaisan pair.
        if (activity.lotteryId.equals("013")) {
            AppSettings.setSettingInt(activity, "jskuaisanlastplaywayint", position);
            AppSettings.setSettingString(activity, "jskuaisanlastplayway", (String) activity.getPlayWayNames().get(position));
        } else if (activity.lotteryId.equals("019")) {
            AppSettings.setSettingInt(activity, "hbkuaisanlastplaywayint", position);
            AppSettings.setSettingString(activity, "hbkuaisanlastplayway", (String) activity.getPlayWayNames().get(position));
        } else {
            AppSettings.setSettingInt(activity, "kuaisanlastplaywayint", position);
            AppSettings.setSettingString(activity, "kuaisanlastplayway", (String) activity.getPlayWayNames().get(position));
        }
        
        activity.selectPlayWayByName((String) activity.getPlayWayNames().get(position));
        activity.rankAdapterOne.notifyDataSetChanged();
        activity.rankAdapterTwo.notifyDataSetChanged();
        activity.onWanfaExpanded();
        
        // The clear button uses the normal drawable when something is selected, and the no-button
        // drawable when noSelection returns true.
        if (!activity.noSelection()) {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
        } else {
            activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
        }
    }
}
