/*
 * Picasso transformation that stretches a loaded bitmap to the screen width and to hallView's
 * current height, scaling each axis separately, so the aspect ratio is not kept.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;

class HallBitmapScaleTransform implements Transformation {
	
	HallBitmapScaleTransform(GCNewHallActivity activity){
		this.activity = activity;
	}
	
	final GCNewHallActivity activity;

    @Override 
    public Bitmap transform(Bitmap bitmap) {
        int widthBase = activity.displayMetrics.widthPixels;
        int width = bitmap.getWidth();
        // Example: a 1080 px screen and a 540 px wide bitmap give a width factor of 2.0.
        float widthScaleFactor = widthBase * 1.0f / width;

        int heightBase = activity.hallView.getHeight();
        int height = bitmap.getHeight();
        float heightScaleFactor = heightBase * 1.0f / height;

        Matrix matrix = new Matrix();
        matrix.postScale(widthScaleFactor, heightScaleFactor);
        
        Bitmap transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the source itself when nothing changes; the source is recycled
        // only when a new bitmap was made.
        if( transformedBitmap != bitmap ){
            bitmap.recycle(); 
        }
        return transformedBitmap;
    

    }

    @Override 
    public String key() {
    	// The key carries the target size, so results for different widths or hallView heights are
    	// cached apart.
    	return "hallscale" + activity.displayMetrics.widthPixels + "x" + activity.hallView.getHeight();
    }
}
