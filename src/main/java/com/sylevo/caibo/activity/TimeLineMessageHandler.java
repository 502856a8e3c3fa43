/*
 * Dispatches timeline replies by msg.arg1 and updates shared state on the adapter. A bet list
 * reply stores betId and opens a betting screen picked by the adapter's animation code. A user
 * info reply records the follow state and shows the follow dialog. The follow, unfollow, collect
 * and remove replies show toasts, and the last two also edit the "iscollection" setting.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.db.UserInfo;
import com.sylevo.caibo.model.BetListResponse;
import com.zentarex.common.util.StringUtils;

class TimeLineMessageHandler extends MessageHandler {
	final TimeLineAdapter adapter;

	TimeLineMessageHandler(TimeLineAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void postResult(int action, int result, int arg2, Object data) {
		super.postResult(action, result, arg2, data);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void handleMessage(Message msg) {

		// An arg1 value not listed here is ignored.
		if (msg.arg1 == 1534) {

			BetListResponse response = (BetListResponse) msg.obj;
			adapter.betId = response.betId;

			// Only "201", "400" and "200" open a screen, and "400" does not pass betId.
			if (adapter.animation.equals("201")) {
				Intent intent = JingcaiZuQiuNewAcitivity.newIntent(
						adapter.activity, false, adapter.betId, false, false);
				adapter.activity.startActivity(intent);
			} else if (adapter.animation.equals("400")) {
				Intent intent = BeiDanActivity.newIntent(adapter.activity, false,
						false, false);
				adapter.activity.startActivity(intent);
			} else if (adapter.animation.equals("200")) {
				Intent intent = JingcaiBasketBallActivity.newIntent(
						adapter.activity, adapter.betId, false, false);
				adapter.activity.startActivity(intent);
			}

		} else if (msg.arg1 == 116) {
			adapter.userInfo = (UserInfo) msg.obj;
			// An mIsAtt of 1 counts as followed, and any other value as not followed.
			adapter.isAttention = (adapter.userInfo.mIsAtt == 1) ? true : false;
			adapter.showAttenDialog(adapter.activity);

		} else if (msg.arg1 == 135) {
			adapter.isAttention = true;
			Toast.makeText(adapter.activity, "关注成功", Toast.LENGTH_SHORT).show();

		} else if (msg.arg1 == 136) {
			Toast.makeText(adapter.activity, "成功移除关注", Toast.LENGTH_SHORT).show();

		} else if (msg.arg1 == 101) {
			// Collected ids live in the "iscollection" setting, each followed by a comma, so an id
			// is matched together with its commas.
			if (("," + AppSettings.getString(adapter.activity, "iscollection", ""))
					.contains("," + adapter.currentTweetId + ",")) {
				Toast.makeText(adapter.activity, "已存在", Toast.LENGTH_SHORT).show();
			} else {
				StringUtils.appendToSetting(adapter.activity, adapter.currentTweetId
						+ ",", "iscollection");
				Toast.makeText(adapter.activity, "收藏成功", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (msg.arg1 == 102) {
			if (AppSettings.getString(adapter.activity, "iscollection", "")
					.contains(adapter.currentTweetId)) {
				// The id is removed with its trailing comma, in the same form the add branch
				// stores it.
				StringUtils.removeFromSetting(adapter.activity, adapter.currentTweetId
						+ ",", "iscollection");
				Toast.makeText(adapter.activity, "取消收藏成功", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(adapter.activity, "未收藏", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
