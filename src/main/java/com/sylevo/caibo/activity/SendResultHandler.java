/*
 * Shows the outcome of a send on the post page, handling messages only while the activity is
 * active. Each message first goes to MessageHandler, then the waiting dialog is closed. Code 0 is
 * success, -1 is failure, and any other code is mapped to an error string through
 * ErrorMessageMapper.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;

class SendResultHandler extends MessageHandler {

	final SendblogActivity activity;

	SendResultHandler(SendblogActivity activity) {

		super();

		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {

		if (activity.active) {

			super.handleMessage(msg);

			activity.closeLogoWaitDialog();

			switch (msg.what) {

				case 0:

					// If a topic name is stored, the success is also logged as a topic-post
					// analytics event carrying that name.
					if (!StringUtils.isEmpty(AppSettings.getOptionalString(activity.appContext, "blogtopicname"))) {

						MobclickAgent.onEvent(activity.appContext, "event_huati_faweibo", AppSettings.getOptionalString(activity.appContext, "blogtopicname"));

					}

					if (activity.sendType == 10) {

						// For type 10 the message object is a string: "1" means the share worked,
						// anything else means it failed. The page closes either way without
						// setting a result.
						final String str = (String) msg.obj;

						if (str.equals("1")) {

							activity.showToast("分享成功!");

						} else {

							activity.showToast("分享失败!");

						}

						activity.finish();

					} else if (activity.sendType == 2 || activity.sendType == 3) {

						Toast.makeText(activity, activity.getString(R.string.comment_succeed), Toast.LENGTH_SHORT).show();

						activity.setResult(Activity.RESULT_OK);

						activity.finish();

					} else if (activity.sendType == 6) {

						Toast.makeText(activity, activity.getString(R.string.report_succeed), Toast.LENGTH_SHORT).show();

						activity.finish();

					} else {

						if (activity.sendType == 13) {

							Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();

						} else {

							Toast.makeText(activity, activity.getString(R.string.send_succeed), Toast.LENGTH_SHORT).show();

						}

						activity.setResult(Activity.RESULT_OK);

						activity.finish();

					}

					break;

				case -1:

					// Failure leaves the page open. Type 6 gets the report-failed text; all other
					// types get the generic send-failed text.
					if (activity.sendType == 6) {

						final String failed = activity.getString(R.string.report_failed);

						Toast.makeText(activity, failed, Toast.LENGTH_SHORT).show();

					} else {

						final String failed = activity.getString(R.string.sendfail);

						Toast.makeText(activity, failed, Toast.LENGTH_SHORT).show();

					}

					break;

				default:

					final int messageId = ErrorMessageMapper.getErrorMessageRes(msg.what);

					// Codes with no mapped string (0) show nothing.
					if (messageId != 0) {

						Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();

					}

					break;

			}

		}

	}

}
