/*
 * After an image upload, sends the post text stored at construction together with the returned
 * image URL. A null result or an empty URL sends nothing.
 */
package com.sylevo.caibo.activity;

import android.text.TextUtils;

import com.sylevo.cp365.caibodata.UploadPicData;

import rx.functions.Action1;

/**
 * 上传图片回调
 */
class UploadPicCallback implements Action1 {

	final SendblogActivity activity;

	final String content;

	UploadPicCallback(SendblogActivity activity, String content) {

		this.activity = activity;

		this.content = content;

	}

	@Override
	public void call(Object param) {

		onPicUploaded((UploadPicData) param);

	}

	public void onPicUploaded(UploadPicData result) {

		if (result != null && !TextUtils.isEmpty(result.getUrl())) {

			activity.justSendBlog(content, result.getUrl());

		}

	}

}
