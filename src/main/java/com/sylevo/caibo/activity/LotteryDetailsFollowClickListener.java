/*
 * Handles a tap on a listed user's follow button: the user's name and nickname are stored on the
 * activity, then a request for that user name is sent with the activity's handler.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.HotStar;
import com.sylevo.caibo.service.RequestSender;

class LotteryDetailsFollowClickListener implements View.OnClickListener {
	final LotteryDetailsActivity activity;
	final HotStar hotStar;
	
	LotteryDetailsFollowClickListener(LotteryDetailsActivity activity, HotStar hotStar){
		this.activity = activity;
		this.hotStar = hotStar;
	}
	@Override
	public void onClick(View v) {
		
		activity.followUserName = hotStar.userName;
		activity.followNickName = hotStar.nickName;
		RequestSender.getInstance().sendTextAccountC(hotStar.userName,activity.getHandler());
	}
}
