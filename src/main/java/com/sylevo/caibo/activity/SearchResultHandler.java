/*
 * Handles responses on the search screen. It first closes any progress dialog that is showing and
 * then, when what is 0, applies the result by type. Type 116 loads the searched user's info, and
 * 135 and 136 adjust its follow state. Type 0x179 appends results, while 0x184 replaces the list.
 * Every path that does not return early resets requestId to -1.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.View;

import com.sylevo.caibo.db.PKData;
import com.sylevo.caibo.db.UserInfo;

import java.util.ArrayList;

class SearchResultHandler extends MessageHandler {

	final SearchResultActivity activity;

	SearchResultHandler(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postResult(int pageId, int result, int arg2, Object resultObject) {
		super.postResult(pageId, result, arg2, resultObject);
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		int result = msg.arg1;

		// The progress dialogs are closed for every message, failures included.
		if (activity.searchProgressDialog.isShowing()) {
			activity.searchProgressDialog.dismiss();
		}
		if (activity.pendingDialog != null && activity.pendingDialog.isShowing()) {
			activity.pendingDialog.dismiss();
		}

		if (what == 0) {
			switch (result) {
				case 116:
					activity.userInfo = (UserInfo) msg.obj;
					activity.updateAttentionButton(activity.userInfo.mIsAtt);
					break;
				case 135:
					// This needs userInfo loaded by an earlier 116 result. Follow raises mIsAtt
					// only from 0 or 2, so 0 becomes 1 and 2 becomes 3. The toast shows either
					// way.
					if ((activity.userInfo.mIsAtt == 0) || (activity.userInfo.mIsAtt == 2)) {
						activity.userInfo.mIsAtt += 1;
						activity.updateAttentionButton(activity.userInfo.mIsAtt);
					}
					activity.showToast("添加关注成功");
					break;
				case 136:
					// Unfollow undoes that step: 1 becomes 0 and 3 becomes 2.
					if ((activity.userInfo.mIsAtt == 3) || (activity.userInfo.mIsAtt == 1)) {
						activity.userInfo.mIsAtt -= 1;
						activity.updateAttentionButton(activity.userInfo.mIsAtt);
					}
					activity.showToast("成功解除关注");
					break;
				case 0x179:
					if (msg.obj != null) {
						PKData[] results = (PKData[]) msg.obj;
						if (results.length == 0) {
							activity.noResultText.setVisibility(View.VISIBLE);
							// Returning here skips the requestId reset at the end.
							return;
						}
						for (int i = 0; i < results.length; i++) {
							activity.results.add(results[i]);
						}
						activity.adapter.notifyDataSetChanged();
					}
					break;
				case 0x184:
					if (msg.obj != null) {
						// The adapter reads activity.results on each call, so replacing the
						// reference is enough for notifyDataSetChanged.
						activity.results = (ArrayList<PKData>) msg.obj;
						if (activity.results.size() == 0) {
							activity.noResultText.setVisibility(View.VISIBLE);
							return;
						}

						activity.adapter.notifyDataSetChanged();
					}
					break;

			}
		}
		activity.requestId = -1;
	}
}
