/*
 * Filter listener for the analysis fragment: it sets matchId to "" for all, "host" or "guest" by
 * the checked button, then refreshes. An unknown id leaves matchId as it was but still refreshes.
 */
package com.sylevo.fragment;

import android.widget.RadioGroup;

import com.sylevo.caibowin.R;

class HostGuestCheckListener implements RadioGroup.OnCheckedChangeListener {
	final ForcastAnalyseFragment fragment;
	HostGuestCheckListener(ForcastAnalyseFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.forcast_analyse_rbtn_all:
			fragment.matchId = "";
			break;
		case R.id.forcast_analyse_rbtn_host:
			fragment.matchId = "host";
			break;
		case R.id.forcast_analyse_rbtn_guest:
			fragment.matchId = "guest";
			break;
		}
		fragment.refreshData();
	}
}
