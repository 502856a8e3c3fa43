package com.zentarex.common.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

final class RoundedCornerTransform implements Transformation {

	@Override
	public Bitmap transform(Bitmap source) {
		// Fixed 5 px radius. roundCorners recycles the source, as Picasso expects when a
		// transformation returns a new bitmap.
		return ImageUtils.roundCorners(source, 5);
	}

	@Override
	public String key() {
		// Picasso refuses a null key; the key names the transformation in its memory cache.
		return "rounded-corners-5";
	}

}
