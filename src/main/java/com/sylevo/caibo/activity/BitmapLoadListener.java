package com.sylevo.caibo.activity;

import android.graphics.Bitmap;
import android.view.View;

class BitmapLoadListener implements com.bumptech.glide.f.h<String, Bitmap> {
    final ImageLoadAction parent;

    BitmapLoadListener(ImageLoadAction parent) {
        this.parent = parent;
    }

    /**
     * The failure overload changes nothing and returns false.
     */
    @Override
    public boolean a(Exception exception, String model, com.bumptech.glide.f.b.k<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Bitmap resource, String model, com.bumptech.glide.f.b.k<Bitmap> target,
                     boolean isFromMemoryCache, boolean isFirstResource) {
        // Hides the progress bar once the bitmap arrives, cached or not.
        parent.activity.progressBar.setVisibility(View.GONE);
        return false;
    }
}
