/*
 * Glide bitmap transformation that centre-crops each image to the requested output size. It scales
 * the image to cover the target, then trims the overflow equally from both sides.
 */
package com.sylevo.cp365.util.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Scales and crops an image to fill the target size, keeping its middle.
 */
public class ImageTransformation extends BitmapTransformation {

    public ImageTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The target bitmap comes from Glide's pool as ARGB_8888; for example, a 200x100 image
        // cropped to 100x100 keeps scale 1 and the middle columns 50 to 150.
        return TransformationUtils.centerCrop(pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888), toTransform,
                outWidth, outHeight);
    }

    @Override
    public String getId() {
        // Glide puts this id into the cache key of transformed results.
        return "com.sylevo.cp365.util.transformation.ImageTransformation";
    }
}
