/*
 * Click handler for one recent record. When the record's state equals "0", it asks the analysis
 * fragment to request data by the record's id; in any other state a click does nothing.
 */
package com.sylevo.fragment;

import android.view.View;

import com.sylevo.caibo.data.RecentRecord;

class ForcastAnalyseItemClickListener implements View.OnClickListener {
	final ForcastAnalyseFragment fragment;
	final RecentRecord matchInfo;
	
	ForcastAnalyseItemClickListener(ForcastAnalyseFragment fragment, RecentRecord matchInfo) {
		this.fragment = fragment;
		this.matchInfo = matchInfo;
	}
	
	@Override
	public void onClick(View v) {
		if (matchInfo.state.equals("0"))
			fragment.requestData(matchInfo.recordId);
	}
}
