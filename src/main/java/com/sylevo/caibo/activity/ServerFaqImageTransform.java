/*
 * Picasso transformation that stretches a loaded bitmap to the exact size of the target ImageView
 * and then rounds its corners with a radius of 15.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;
import com.zentarex.common.util.ImageUtils;

class ServerFaqImageTransform implements Transformation {
	final ServerFaqAdapter adapter;
	final ImageView imageView;

	ServerFaqImageTransform(ServerFaqAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		// Each axis is scaled on its own, so the aspect ratio is not kept: a 400x400 source in a
		// 200x100 view gives scales 0.5 and 0.25 and a 200x100 result.
		float scaleX = imageView.getWidth() * 1.0f / source.getWidth();
		float scaleY = imageView.getHeight() * 1.0f / source.getHeight();

		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);

		Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), matrix, true);
		// createBitmap can return the source itself, which must not be recycled.
		if (bitmap != source) {
			source.recycle();
		}
		return ImageUtils.roundCorners(bitmap, 15.0f);
	}

    @Override
    public String key() {
        return "serverfaq" + imageView.getWidth() + "x" + imageView.getHeight();
    }
}
