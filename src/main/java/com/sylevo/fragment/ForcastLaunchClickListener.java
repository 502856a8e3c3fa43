package com.sylevo.fragment;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.activity.ForcastLunciActivity;
import com.sylevo.caibo.data.RecentRecord;

class ForcastLaunchClickListener implements View.OnClickListener {
	final ForcastAnalyseFragment fragment;
	final RecentRecord matchInfo;
	
	ForcastLaunchClickListener(ForcastAnalyseFragment fragment, RecentRecord matchInfo) {
		this.fragment = fragment;
		this.matchInfo = matchInfo;
	}
	
	@Override
	public void onClick(View v) {
		// Opens ForcastLunciActivity for this record's league and season, titled by its league (k).
		// The fragment must still be attached, since getActivity supplies the context.
		Intent intent = ForcastLunciActivity
				.createIntent(fragment.getActivity(), matchInfo.leagueId, matchInfo.seasonId, matchInfo.seasonName,
						matchInfo.k);
		fragment.startActivity(intent);
	}
}
