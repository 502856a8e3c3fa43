/*
 * Hides the preview's loading progress once a GIF is ready, reaching the activity through the
 * owning load action. Both callbacks return false, so Glide still delivers the drawable to its
 * target. On failure the progress view stays visible.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PreviewGlideResourceListener implements RequestListener<String, GifDrawable> {

	final PreviewImageLoadAction activity;

	PreviewGlideResourceListener(PreviewImageLoadAction activity) {
		this.activity = activity;
	}

	@Override
	public boolean onResourceReady(GifDrawable resource,
			String model, Target<GifDrawable> target, boolean isFromMemoryCache,
			boolean isFirstResource) {
		activity.activity.loadingProgress.setVisibility(View.GONE);
		return false;
	}

	@Override
	public boolean onException(Exception e, String model,
			Target<GifDrawable> target, boolean isFirstResource) {
		return false;
	}
	
}
