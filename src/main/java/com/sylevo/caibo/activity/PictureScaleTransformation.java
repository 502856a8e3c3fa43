/*
 * Stretches each bitmap Picasso loads so it fills the pager. Width is scaled to the screen width
 * from the adapter's metrics and height to the pager's current height, without keeping the aspect
 * ratio.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;
import com.pridavio.expert.recommend.app.view.AutoScrollViewPager;

/**
	 * 使图片撑满viewpager空间
	 * 
	 */
	class PictureScaleTransformation implements Transformation {
		final TimeLineAdapter adapter;
		final AutoScrollViewPager pager;

		PictureScaleTransformation(TimeLineAdapter adapter,
				AutoScrollViewPager pager) {
			this.adapter = adapter;
			this.pager = pager;
		}

		@Override
		public Bitmap transform(Bitmap bitmap) {
			// The two factors are independent. For example, a 360x200 image on a 1080-wide screen
			// in a 300-high pager gets sw 3.0 and sh 1.5.
			float sw = adapter.metrics.widthPixels * 1.0f / bitmap.getWidth();
			float sh = pager.getHeight() * 1.0f / bitmap.getHeight();
			Matrix m = new Matrix();
			m.postScale(sw, sh);
			Bitmap result = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), m, true);
			// createBitmap can hand back the source itself, so only a distinct result lets the
			// source be recycled.
			if (result != bitmap) {
				bitmap.recycle();
			}
			return result;
		}

		@Override
		public String key() {
			// Picasso refuses a null key; it names the result in the memory cache.
		return "timeline-banner-" + adapter.metrics.widthPixels + "x" + pager.getHeight();
		}
	}
