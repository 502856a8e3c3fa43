/*
 * Hides the preview's loading progress once a bitmap is ready. Returning false lets Glide still
 * place the bitmap into the target, and on failure nothing is hidden.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PreviewGlideStringListener implements RequestListener<String, Bitmap> {

	final PreviewImageLoadAction activity;

	PreviewGlideStringListener(PreviewImageLoadAction activity) {
		this.activity = activity;
	}

	@Override
	public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
			boolean isFromMemoryCache, boolean isFirstResource) {
		activity.activity.loadingProgress.setVisibility(View.GONE);
		return false;
	}

	@Override
	public boolean onException(Exception e, String model,
			Target<Bitmap> target, boolean isFirstResource) {
		return false;
	}
	
}
