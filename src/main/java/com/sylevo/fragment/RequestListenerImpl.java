package com.sylevo.fragment;

import android.os.Message;

import com.sylevo.caibo.activity.MessageHandler;

/**
 * The one request listener of a forecast tab: a reply (what 0) goes to handleMessage with the
 * request id, a failure (3000 with the server's message, or any other code) to
 * handleMessageFlagged, a resend request (2000) to handleOtherMessage. Replies that arrive after
 * the fragment is destroyed are dropped.
 */
class RequestListenerImpl extends MessageHandler {
	final ForcastBaseFragment fragment;

	RequestListenerImpl(ForcastBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!fragment.alive || fragment.getActivity() == null) {
			return;
		}
		int requestId = msg.arg1;
		if (msg.what == 0) {
			if (msg.obj != null) {
				fragment.handleMessage(requestId, msg);
			} else {
				fragment.handleMessageFlagged(requestId, msg, false);
			}
		} else if (msg.what == 3000) {
			if (msg.obj instanceof String) {
				fragment.showToast((String) msg.obj);
			}
			fragment.handleMessageFlagged(requestId, msg, msg.obj != null);
		} else if (msg.what == 2000) {
			fragment.handleOtherMessage(msg.what, msg);
		} else {
			fragment.handleMessageFlagged(requestId, msg, false);
		}
	}
}
