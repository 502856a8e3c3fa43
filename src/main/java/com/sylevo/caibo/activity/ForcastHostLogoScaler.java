/*
 * Picasso Transformation that stretches a downloaded bitmap to the current size of
 * activity.hostLogoView and passes the result through DateFormatter.processBitmap. key() embeds
 * the view's width and height, so Picasso caches a separate result for each target size. The view
 * must already be measured when the image loads, because its size drives both the key and the
 * scale.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;
import com.zentarex.common.util.ImageUtils;

class ForcastHostLogoScaler
        implements Transformation
{
    final BasketballForcastActivity activity;
    
	ForcastHostLogoScaler(final BasketballForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public String key()
	{
		return "basketball-forcast-host-" + activity.hostLogoView.getWidth() + "x" + activity.hostLogoView.getHeight();
	}


	@Override
	public Bitmap transform(Bitmap source)
	{
		// 得到图片的宽，高
		float bitmapWidth = source.getWidth();
		float bitmapHeight = source.getHeight();
		// Scales each axis independently to fill hostLogoView exactly, without keeping aspect
		// ratio. Example: 80x40 bitmap into 40x40 gives sx 0.5, sy 1.0.
		float sx = activity.hostLogoView.getWidth() * 1.0f / bitmapWidth;
		float sy = activity.hostLogoView.getHeight() * 1.0f / bitmapHeight;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		// 得到新的图片
		Bitmap newbm = com.zentarex.common.DateFormatter.processBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
		// Picasso expects the input to be recycled when a different bitmap is returned. If source
		// itself comes back, recycling it would destroy the result, so that case is skipped.
		if(newbm != source){
			source.recycle();
		}
		return newbm;
	}
}
