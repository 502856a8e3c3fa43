/*
 * Tap handler for a message image: it starts PreviewActivity's zoom intent for the mail's image
 * URL, then replaces the default transition with a scale-in and fade-out pair, which has to come
 * right after startActivity.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.Mail;
import com.sylevo.caibowin.R;

class ServerFaqImageClickListener implements View.OnClickListener {
	final ServerFaqAdapter adapter;
	final Mail mail;

	ServerFaqImageClickListener(ServerFaqAdapter adapter, Mail mail) {
		this.adapter = adapter;
		this.mail = mail;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.startActivity(PreviewActivity
				.createZoomIntent(adapter.activity.context, mail.mImageUrl, false, true));
		adapter.activity.overridePendingTransition(R.anim.img_scale_in, R.anim.fade_out);
	}
}
