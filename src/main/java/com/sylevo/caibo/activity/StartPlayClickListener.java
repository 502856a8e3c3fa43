/*
 * Result dialog button that pauses the result sound and closes the dialog. It then opens the
 * screen from getBetIntent when an issue is known for the current lottery type.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class StartPlayClickListener implements View.OnClickListener {

	StartPlayClickListener ( MoFaActivity activity )
	{
		this.activity = activity;
	}
	
	final MoFaActivity activity;
	
	@Override
	public void onClick(View v) {

		activity.soundPool.pause (activity.resultStreamId );
		activity.resultDialog.dismiss();
		
		// A missing or empty issueMap entry shows a long toast instead of opening the screen.
		if (activity.issueMap.get( activity.lotteryType) != null 
		        && !"".equals( activity.issueMap.get( activity.lotteryType)) ) {
		    
			activity .startActivity ( activity.getBetIntent() );
			
		} else {
		    
			activity .showLongToast ( "\u5f53\u524d\u5f69\u79cd\u83b7\u53d6\u4e0d\u5230\u671f\u6b21\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u5e76\u91cd\u65b0\u8fdb\u5165\uff01" );
		}
	}
}
