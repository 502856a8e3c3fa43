/*
 * Scope listener: the all-matches button sets round to "0" and the current-match button sets it to
 * "1". Every check then calls refreshData, even for an unmatched id.
 */
package com.sylevo.fragment;

import android.widget.RadioGroup;

import com.sylevo.caibowin.R;

class MatchScopeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final ForcastAnalyseFragment fragment;
	
	MatchScopeCheckListener(ForcastAnalyseFragment fragment) {
		this.fragment = fragment;
	} 
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.forcast_analyse_rbtn_allmatch:
			fragment.round = "0";
			break;
		case R.id.forcast_analyse_rbtn_curmatch:
			fragment.round = "1";
			break;
		}
		fragment.refreshData();
	}
}
