/*
 * A Picasso transformation that stretches a loaded logo to the guest logo view's current width and
 * height. Each axis is scaled on its own, so the aspect ratio can change. While the view has no
 * size yet, the source is returned unscaled.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;

class BasketBallGuestLogoTransformation implements Transformation {
	final BasketBallMatchDetailsActivity activity;

	BasketBallGuestLogoTransformation(BasketBallMatchDetailsActivity basketBallMatchDetailsActivity) {
		activity = basketBallMatchDetailsActivity;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		if(activity.guestLogoView.getWidth() <= 0 || activity.guestLogoView.getHeight() <= 0)
			return source;
		float scaleWidth = activity.guestLogoView.getWidth() * 1.0F / source.getWidth();
		float scaleHeight = activity.guestLogoView.getHeight() * 1.0F / source.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap ii = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		// The source is recycled only when createBitmap produced a different bitmap, since it can
		// return the source itself.
		if(ii != source)
			source.recycle();
		return ii;
	}

	@Override
	public String key() {
		// The key includes the view size, so each target size is cached separately.
		return "basketball-detail-guest-" + activity.guestLogoView.getWidth() + "x" + activity.guestLogoView.getHeight();
	}
}
