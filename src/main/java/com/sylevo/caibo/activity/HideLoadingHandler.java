/*
 * Handler that hides the showText view on message code 22, the code ServerFaqHandler posts after a
 * four-second delay; other codes are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HideLoadingHandler extends Handler {

	final ServerFAQActivity activity;

	HideLoadingHandler(ServerFAQActivity activity) {

		super();

		this.activity = activity;

	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

			case 22: {

				activity.showText.setVisibility(View.GONE);

				break;

			}

			default:

				break;

		}

	}

}
