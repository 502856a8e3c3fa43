/*
 * Glide listener for the plain bitmap load that ImageLoadAction starts. Success and failure both
 * hide the activity's progress bar. Both return false, so Glide still carries out its own handling
 * of the result on the target.
 */
package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.view.View;

class BitmapLoadListener implements com.bumptech.glide.request.RequestListener<String, Bitmap> {
    final ImageLoadAction parent;

    BitmapLoadListener(ImageLoadAction parent) {
        this.parent = parent;
    }

    /**
     * The failure overload hides the progress bar and returns false.
     */
    @Override
    public boolean onException(Exception exception, String model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
        parent.activity.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, com.bumptech.glide.request.target.Target<Bitmap> target,
                     boolean isFromMemoryCache, boolean isFirstResource) {
        // The bar is hidden whether the bitmap came from the memory cache or from disk or network.
        parent.activity.progressBar.setVisibility(View.GONE);
        return false;
    }
}
