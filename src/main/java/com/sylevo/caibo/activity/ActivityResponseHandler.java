/*
 * Routes request results, posted as Messages, to the owning BaseFragmentActivity, and only while
 * that activity is in the foreground. msg.what selects the outcome and msg.arg1 carries the
 * request id. The id is used to release the request's bean through CaiboApp.removeBean and is
 * passed to the activity's success, failure or progress callback.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.CaiboApp;

class ActivityResponseHandler extends MessageHandler {
	final BaseFragmentActivity activity;

	ActivityResponseHandler(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void postMessage(int what, int requestId, int arg, Object obj) {
		super.postMessage(what, requestId, arg, obj);
	}

	public void handleMessage(Message msg) {
		try {
			// Messages that arrive while isForeground is false are dropped with no callback, so
			// this path does not close the loading indicator or remove the bean.
			if (activity.isForeground) {
				int what = msg.what;
				int id = msg.arg1;
				if (what == 0) {
					CaiboApp.removeBean(activity.getRequestOwner(), id);
					if (msg.obj != null) {
						activity.onRequestSuccess(id, msg);
					}
					activity.closeLoading();
				} else if (what == 3000) {
				    CaiboApp.removeBean(activity.getRequestOwner(), id);
					if (msg.obj != null) {
						String result = (String) msg.obj;
						activity.showErrorMessage(result);
						activity.onRequestFailed(id, msg, true);
					} else {
						activity.onRequestFailed(id, msg, false);
					}
					activity.closeLoading();
				} else if (what == 2000) {
					// Progress keeps the bean and the loading indicator, so later messages for the
					// same id still find them.
					activity.onRequestProgress(id, msg);
				} else {
                    // Any other what value counts as a failure with no message text.
                    CaiboApp.removeBean(activity.getRequestOwner(), id);
                    activity.closeLoading();
                    activity.onRequestFailed(id, msg, false);
                }
			}
		} catch (Exception ex) {
		    // Exceptions from any callback are printed and swallowed, so the handler keeps
		    // processing later messages.
		    ex.printStackTrace();
		}
	}
}
