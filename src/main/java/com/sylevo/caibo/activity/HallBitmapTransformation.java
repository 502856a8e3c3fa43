/*
 * A Picasso transformation that stretches an image to the screen width and lastResultTv's current
 * height, ignoring aspect ratio: a 360×100 source, 1080-pixel screen and 150-pixel view give
 * scales 3.0 and 1.5.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;

/**
 * 图片拉伸
 */
class HallBitmapTransformation implements Transformation {

    final GCNewHallActivity activity;

    HallBitmapTransformation(GCNewHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        float widthDouble = (float) activity.displayMetrics.widthPixels * 1.0f / (float) source.getWidth();
        float heightDouble = (float) activity.lastResultTv.getHeight() * 1.0f / (float) source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(widthDouble, heightDouble);
        Bitmap newBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // Picasso expects the input to be recycled when a new bitmap is returned; createBitmap can
        // return the source itself, which must not be recycled.
        if (newBitmap != source) {
            source.recycle();
        }
        return newBitmap;
    }

    @Override
    public String key() {
        return "hallstretch" + activity.displayMetrics.widthPixels + "x" + activity.lastResultTv.getHeight();
    }
}
