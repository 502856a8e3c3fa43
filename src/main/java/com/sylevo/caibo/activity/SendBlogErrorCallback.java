/*
 * Error callback for sending a post. ErrorAction handles the error first, then the waiting dialog
 * is closed; call casts its argument to Throwable.
 */
package com.sylevo.caibo.activity;

import android.content.Context;

import com.sylevo.cp365.api.ErrorAction;

/**
 * 发微博错误回调
 */
class SendBlogErrorCallback extends ErrorAction {

	final SendblogActivity activity;

	SendBlogErrorCallback(SendblogActivity activity, Context appContext) {

		super(appContext);

		this.activity = activity;

	}

	@Override
	public void handleError(Throwable error) {

		super.handleError(error);

		activity.closeLogoWaitDialog();

	}

	@Override
	public void call(Object error) {

		handleError((Throwable) error);

	}

}
