package com.sylevo.cp365.util.progress;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.util.DisplayUtil;

/**
 * Scales a loaded image to the screen width, keeping its aspect ratio (a 540x800 image on a
 * 1080 wide screen becomes 1080x1600); the same sizing the preview screens apply to a downloaded file.
 */
public class ImageLoadCallback extends BitmapTransformation {

    public ImageLoadCallback(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = DisplayUtil.getScreenWidth();
        if (toTransform.getWidth() == width) {
            return toTransform;
        }
        int height = Math.round(toTransform.getHeight() * (width * 1f / toTransform.getWidth()));
        return Bitmap.createScaledBitmap(toTransform, width, height, true);
    }

    @Override
    public String getId() {
        return "com.sylevo.cp365.util.progress.ImageLoadCallback";
    }
}
