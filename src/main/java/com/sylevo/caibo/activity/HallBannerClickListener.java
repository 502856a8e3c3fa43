/*
 * Routes a tap on a hall banner using the TopPicItem stored as the view's tag. typeid "1" opens a
 * topic detail, "2" a bet record, "3" a web page, "4" and "5" defer to the activity's banner
 * openers, and "6" opens a transparent screen when logged in or login otherwise. Every branch logs
 * an analytics event whose value is the typeid and whose name depends on the game type.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.db.TopPicItem;
import com.sylevo.cp365.ui.activity.LoginActivity;

class HallBannerClickListener implements View.OnClickListener{
	
	HallBannerClickListener( GCNewHallActivity.ImageAdapter adapter ){
		this.adapter = adapter;
	}
	
	final GCNewHallActivity.ImageAdapter adapter;

	@Override
	public void onClick(View v) {
		
		// The banner view's tag must hold its TopPicItem, set when the banner was built.
		TopPicItem tpItem = (TopPicItem)v.getTag();
		
		Intent intent = null;
		
		// A String switch compares with equals, so typeid must match one of these exact strings;
		// any other value, including a padded one, falls to default and does nothing.
		switch (tpItem.typeid) {
		case "1": //详细资料
			intent = BlogDetailsActivity.newTopicIntent(adapter.activity, tpItem.flag.toString().trim(), 2,-1);
			adapter.activity.startActivity(intent);
			// gameType 4 logs under the shuzi event name; every other game type logs under the
			// zulancai name.
			MobclickAgent.onEvent(adapter.activity.appContext, adapter.activity.gameType==4 ? "event_goucai_shuzi_banner" : "event_goucai_zulancai_banner", "1");
			break;
		case "2":
			intent = MyBetRecordInfoActivity.createIntent(adapter.activity.appContext, tpItem.flag.toString().trim(), 0);
			adapter.activity.startActivity(intent);
			MobclickAgent.onEvent(adapter.activity.appContext, adapter.activity.gameType==4 ? "event_goucai_shuzi_banner" : "event_goucai_zulancai_banner", "2");
			break;
		case "3"://url
			intent = CustomWebActivity.createIntent(adapter.activity.appContext, tpItem.flag.trim());
			adapter.activity.startActivity(intent);
			MobclickAgent.onEvent(adapter.activity.appContext, adapter.activity.gameType==4 ? "event_goucai_shuzi_banner" : "event_goucai_zulancai_banner", "3");
			break;
		case "4":

			adapter.activity.openBanner(tpItem, false);
			MobclickAgent.onEvent(adapter.activity.appContext, adapter.activity.gameType==4 ? "event_goucai_shuzi_banner" : "event_goucai_zulancai_banner", "4");
			break;
		case "5":
			adapter.activity.openH5Banner(tpItem.h5_url, tpItem.lotteryId, tpItem.play, tpItem.bet);
			MobclickAgent.onEvent(adapter.activity.appContext, adapter.activity.gameType==4 ? "event_goucai_shuzi_banner" : "event_goucai_zulancai_banner", "5");
			break;
		case "6":
			// The event is logged before the login check, so taps are counted whether or not the
			// user is signed in.
			MobclickAgent.onEvent(adapter.activity.appContext, adapter.activity.gameType==4 ? "event_goucai_shuzi_banner" : "event_goucai_zulancai_banner", "6");
			if (adapter.activity.isLogin()){
				intent = new Intent(adapter.activity.appContext,TransparentActivity.class);
				adapter.activity.startActivity(intent);
			}
			else{
				intent = new Intent(adapter.activity.appContext, LoginActivity.class);
				adapter.activity.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
}
