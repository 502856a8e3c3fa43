/*
 * Picasso Transformation that stretches a bitmap to the exact current size of
 * activity.hostFlagView, scaling width and height separately. key() includes that size, so results
 * for different sizes are cached apart. The input is recycled only when a new bitmap is returned.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;

class PeilvChangeImageScalerAlt
        implements Transformation
{
    final BasketballDetailPeilvChangeActivity activity;
    
	PeilvChangeImageScalerAlt(final BasketballDetailPeilvChangeActivity activity)
	{
		this.activity = activity;
	}

	
	@Override
	public String key() {
		return "peilv-change-host-" + activity.hostFlagView.getWidth() + "x" + activity.hostFlagView.getHeight();
	}


	@Override
	public Bitmap transform(Bitmap source) {
		// 得到图片的宽，高
		float bitmapWidth = source.getWidth();
		float bitmapHeight = source.getHeight();
		// Example: a 100x50 bitmap for a 50x50 view gives sx 0.5 and sy 1.0, so the aspect ratio
		// is not kept.
		float sx = activity.hostFlagView.getWidth() * 1.0f / bitmapWidth;
		float sy = activity.hostFlagView.getHeight() * 1.0f / bitmapHeight;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(sx, sy);
		// 得到新的图片
		Bitmap newbm = Bitmap.createBitmap(source, 0,0, source.getWidth(), source.getHeight(), matrix, true);
		if(newbm != source){
			source.recycle();
		}
		return newbm;
	}
    
}
