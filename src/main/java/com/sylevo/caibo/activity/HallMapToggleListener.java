/*
 * On click, clears the saved Scroll_the_map flag for the current game type and shows that type's
 * page: gameType 4 uses the shuzicai key and page, any other type the zucai ones.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class HallMapToggleListener implements View.OnClickListener{
	
	HallMapToggleListener(GCNewHallActivity activity){
		this.activity = activity;
	}
	
	final GCNewHallActivity activity;

	@Override
	public void onClick(View v) {
		if (activity.gameType == 4 ){
			AppSettings.setSettingBoolean(activity.appContext, "Scroll_the_map_shuzicai", false);
			activity.showShuzicaiPage();
		}
		else{
			AppSettings.setSettingBoolean(activity.appContext, "Scroll_the_map_zucai", false);
			activity.showZucaiPage();
		}
	}
	
}
