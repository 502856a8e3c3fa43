/*
 * Turns off the showpkskill setting, opens PKBattleTabActivity and finishes this screen, so
 * pressing Back does not return to it.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

	class ShowPKInfoSkipClickListener implements View.OnClickListener{
		ShowPKInfoSkipClickListener(ShowPKInfoActivity activity){
			this.activity = activity;
		}
		final ShowPKInfoActivity activity;
		@Override
		public void onClick(View v){
			AppSettings.setSettingBoolean(activity,"showpkskill",false);
			Intent i = new Intent(activity,PKBattleTabActivity.class);
			activity.startActivity(i);
			activity.finish();
		}
	}
