/*
 * Picasso transformation that fits a bitmap to the display width in pixels.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Scales the top picture of the weibo list to the screen width, keeping its aspect ratio.
 */
class ImageLoadCallback implements Transformation {
    final WeiBoListActivity activity;

    ImageLoadCallback(WeiBoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // A zero-width source is returned unchanged, which avoids dividing by zero below.
        if (source.getWidth() == 0 || source.getWidth() == width) {
            return source;
        }
        // Example: a 540×270 source on a 1080-pixel screen scales by 2.0, giving 1080×540.
        int height = (int) (source.getHeight() * (width * 1.0f / source.getWidth()));
        Bitmap result = Bitmap.createScaledBitmap(source, width, Math.max(height, 1), true);
        // The source is recycled only when a new bitmap was made, since Picasso requires it.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "screenwidth";
    }
}
