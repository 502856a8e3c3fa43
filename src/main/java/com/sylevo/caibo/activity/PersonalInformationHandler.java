/*
 * Handles results for the personal information screen and ignores every message once the activity
 * is inactive. Each handled message first closes the wait dialog. When what is 0, arg1 picks which
 * request's result is applied; any other what shows an error and finishes the activity. A user
 * info result is stored in cachedUserInfo. The follow, unfollow and tweet-count cases then change
 * that object in place, so they depend on an earlier user info result.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.db.UserInfo;

import java.util.ArrayList;

class PersonalInformationHandler extends MessageHandler {

	final PersonalInformationActivity activity;

	PersonalInformationHandler(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {

		if (activity.active) {

			int what = msg.what;
			int arg1 = msg.arg1;

			// 关闭等待对话框
			activity.closeLogoWaitDialog();

			// 成功的处理
			if (what == 0) {
				switch (arg1) {
				case 114:
				case 116: {
					activity.cachedUserInfo = (UserInfo) msg.obj;
					activity.showUserInfo(activity.cachedUserInfo);
				}
					break;

				case 135: {
					// mIsAtt steps by one: here 0 becomes 1 and 2 becomes 3, and in the unfollow
					// case 1 returns to 0 and 3 to 2. Other values leave the button as it is, but
					// the toast still appears.
					if (activity.cachedUserInfo.mIsAtt == 0
							|| activity.cachedUserInfo.mIsAtt == 2) {
						++activity.cachedUserInfo.mIsAtt;
						activity.updateAttentionButton(activity.cachedUserInfo.mIsAtt);
					}
					activity.showToast("添加关注成功");
				}
					break;

				case 136: {
					if (activity.cachedUserInfo.mIsAtt == 3
							|| activity.cachedUserInfo.mIsAtt == 1) {
						activity.cachedUserInfo.mIsAtt--;
						activity.updateAttentionButton(activity.cachedUserInfo.mIsAtt);
					}
					activity.showToast("成功解除关注");
				}
					break;

				case 289:
					activity.cachedUserInfo.mTweetNum--;
					break;
					
				case 388:
					activity.closeDialog();
					// obj is a list of PKData. Its first entry supplies the user name, nick name
					// and id, and hemaiSelected chooses which goto method gets them. An empty list
					// only closes the dialog.
					if(msg.obj != null){
						ArrayList<PKData> opponent = (ArrayList<PKData>) msg.obj;
						if(opponent != null && opponent.size() > 0){
							activity.pendingTitleText = opponent.get(0).mUserName;
							String otherNickName = opponent.get(0).mNickName;
							String otherOpenId = opponent.get(0).userId;
							boolean notHemai = true;
							// notHemai is true when the first entry's user name differs from the
							// current user's name.
							notHemai =! activity.pendingTitleText.equals(activity.getMyUserName());
							if(activity.hemaiSelected){
								activity.gotoOtherHemai(activity.pendingTitleText, otherNickName, otherOpenId, notHemai);
							}else{
								activity.gotoOtherCaipiao(activity.pendingTitleText, otherNickName, otherOpenId, notHemai);
							}
						}
					}
					break;
				}
			} else {

				// 显示错误信息
				if (114 == arg1) {
					activity.showToast("获取用户数据失败");
					activity.finish();
				} else {
					// The mapper receives what, not arg1. A zero resource id means no toast, and
					// the activity finishes either way.
					int messageResId = ErrorMessageMapper
							.getErrorMessageRes(msg.what);
					if (messageResId != 0) {
						Toast.makeText(activity, messageResId,
								Toast.LENGTH_LONG).show();
					}
					activity.finish();
				}
			}

		}
	}
	
}
