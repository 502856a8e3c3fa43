/*
 * Handles a pick from the play-way list. It stores the choice under setting keys chosen by
 * lotteryId, switches the activity to that play way, and refreshes both rank lists and the clear
 * button.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibowin.R;

final class PlayWayItemClickListener implements AdapterView.OnItemClickListener{

	final KuaiSanActivity activity;
	
    PlayWayItemClickListener(KuaiSanActivity activity)
    {
        super();
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list starts at name index 8, so position 0 maps to getPlayWayNames().get(8). Ids 013
		// and 019 keep their own keys, and any other id shares one pair.
		if (activity.lotteryId.equals("013")) {
			AppSettings.setSettingInt(activity, "jskuaisanlastplaywayint", position + 8);
			AppSettings.setSettingString(activity, "jskuaisanlastplayway", (String) activity.getPlayWayNames().get(position + 8));
		} else if (activity.lotteryId.equals("019")) {
			AppSettings.setSettingInt(activity, "hbkuaisanlastplaywayint", position + 8);
			AppSettings.setSettingString(activity, "hbkuaisanlastplayway", (String) activity.getPlayWayNames().get(position + 8));
		} else {
			AppSettings.setSettingInt(activity, "kuaisanlastplaywayint", position + 8);
			AppSettings.setSettingString(activity, "kuaisanlastplayway", (String) activity.getPlayWayNames().get(position + 8));
		}
		activity.selectPlayWayByName((String) activity.getPlayWayNames().get(position + 8));
		activity.rankAdapterOne.notifyDataSetChanged();
		activity.rankAdapterTwo.notifyDataSetChanged();
		activity.onWanfaExpanded();
		// After the switch, the clear button looks active if anything is still selected and empty
		// otherwise.
		if (!activity.noSelection())
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_noraml);
		else
			activity.clearButton.setBackgroundResource(R.drawable.kuai3_clear_nobtn);
	}
}
