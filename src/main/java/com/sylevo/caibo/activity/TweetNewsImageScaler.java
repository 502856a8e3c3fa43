/*
 * A Picasso transformation that stretches a banner bitmap to the screen width and the banner
 * pager's current height. Each axis is scaled on its own, so the aspect ratio is not kept. key()
 * is built from the same two sizes, so results for different sizes are cached separately.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;

class TweetNewsImageScaler implements Transformation {
	final TweetNewsActivity activity;

	TweetNewsImageScaler(TweetNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public String key() {
		// Picasso refuses a null key; it names the result in the memory cache.
		return "tweet-news-banner-" + activity.displayMetrics.widthPixels + "x" + activity.bannerPager.getHeight();
	}

	@Override
	public Bitmap transform(Bitmap source) {
		// For example, a 360-pixel-wide image on a 1080-pixel-wide screen gives a wScale of 3.0.
		float wScale = (float)1.0 * activity.displayMetrics.widthPixels / source.getWidth();
		float hScale = (float)1.0 * activity.bannerPager.getHeight() / source.getHeight(); 
		Matrix matrix = new Matrix();
		matrix.postScale(wScale, hScale);
		Bitmap result = Bitmap.createBitmap(source, 0, 0,
				source.getWidth(), source.getHeight(), matrix, true);
		// createBitmap may return the source itself, so the source is recycled only when a new
		// bitmap was made.
		if (result != source) {
			source.recycle();
		}
		return result;
	}
}
