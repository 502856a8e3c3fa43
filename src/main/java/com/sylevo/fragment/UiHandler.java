package com.sylevo.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * UI messages of a forecast tab. 0: the tab's content is in place, so its scroll view is moved to
 * the offset the shared header is at (setScrollY).
 */
class UiHandler extends Handler {
	final ForcastBaseFragment fragment;

	UiHandler(ForcastBaseFragment fragment, Looper looper) {
		super(looper);
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0 && fragment.stickyScroll != null) {
			fragment.stickyScroll.scrollTo(0, fragment.scrollY);
		}
	}
}
