/*
 * Receives the send-post response. It always closes the waiting dialog, and only when the result
 * is "succ" does it show a toast, set RESULT_OK and finish.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.widget.Toast;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.SendBlogData;

import rx.functions.Action1;

/**
 * 发微博结果回调
 */
class SendBlogResultCallback implements Action1 {

	final SendblogActivity activity;

	SendBlogResultCallback(SendblogActivity activity) {

		this.activity = activity;

	}

	@Override
	public void call(Object param) {

		onSendBlogResult((SendBlogData) param);

	}

	public void onSendBlogResult(SendBlogData result) {

		activity.closeLogoWaitDialog();

		// Any other result leaves the page open with no message from here.
		if (result.result.equals("succ")) {

			// Send type 13 gets share wording; every other type gets the generic send-succeeded
			// string.
			if (activity.sendType == 13) {

				Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();

			} else {

				Toast.makeText(activity, activity.getString(R.string.send_succeed), Toast.LENGTH_SHORT).show();

			}

			activity.setResult(Activity.RESULT_OK);

			activity.finish();

		}

	}

}
