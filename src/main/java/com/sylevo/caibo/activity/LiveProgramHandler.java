/*
 * Handles response messages for the live-program screen. On success with arg1 401, it reads the
 * "now" and "nonow" lists from the message map. It shows the first current item's text, URL and
 * live or recorded type, then fills the expandable programme list from "nonow". Any nonzero what
 * is treated as an error code and shown as a toast when it maps to a string resource.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.db.ShiPinInfo;
import com.zentarex.common.util.log.Logger;

import java.util.ArrayList;
import java.util.Map;

class LiveProgramHandler extends MessageHandler {

	final Cp365BiSaiZhiBo activity;

	LiveProgramHandler(Cp365BiSaiZhiBo me) {
		activity = me;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Closed before the switch, so the waiting dialog goes away on every outcome, including
		// errors.
		activity.closeLogoWaitDialog();

		// what 为 0 表示成功，否则为错误码
		switch (msg.what) {
		case 0:
			switch (msg.arg1) {
			case 401:
				activity.dataMap = (Map) msg.obj;
				if (activity.dataMap == null) {
					activity.showToast("获取地址失败");
					break;
				}
				ArrayList<ShiPinInfo> nowList = (ArrayList<ShiPinInfo>) activity.dataMap.get("now");
				ArrayList<ShiPinInfo> noNowList = (ArrayList<ShiPinInfo>) activity.dataMap.get("nonow");
				if (nowList == null || nowList.isEmpty()) {
					activity.showToast("获取地址失败");
					break;
				}

				activity.content = nowList.get(0).content;
				activity.contentView.setText(activity.content);
				activity.videoUrl = nowList.get(0).url_a;
				Logger.debug("url", "视频连接地址"
						+ activity.videoUrl);
				// islive 1 shows as live; any other value shows as recorded.
				if (nowList.get(0).islive == 1) {
					activity.typeView.setText("直播");
				} else {
					activity.typeView.setText("录播");
				}

				// The current item is already shown at this point, so a missing schedule only
				// drops the list.
				if (noNowList == null) {
					activity.showToast("获取节目单失败");
					break;
				}
				ProgramExpandableAdapter programExpandableAdapter = new ProgramExpandableAdapter(
						activity, activity, noNowList);
				activity.listView.setCacheColorHint(0);
				activity.listView.setDivider(null);
				activity.listView.setAdapter(programExpandableAdapter);
				activity.listView.expandGroup(0);
				activity.showToast("建议在wifi环境下播放视频");
				break;
			}
			break;
		default:
			int error = ErrorMessageMapper.getErrorMessageRes(msg.what);
			// A mapped resource of 0 means there is no message for that code, so nothing is shown.
			if (error != 0)
				Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
			break;
		}
	}
}
