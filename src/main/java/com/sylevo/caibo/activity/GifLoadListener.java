package com.sylevo.caibo.activity;

import android.view.View;

class GifLoadListener implements com.bumptech.glide.f.h<String, com.bumptech.glide.load.resource.c.b_2> {
    final ImageLoadAction parent;

    GifLoadListener(ImageLoadAction parent) {
        this.parent = parent;
    }

    /**
     * This is the overload that receives an Exception. It leaves the progress bar as it is and
     * returns false.
     */
    @Override
    public boolean a(Exception exception, String model,
                     com.bumptech.glide.f.b.k<com.bumptech.glide.load.resource.c.b_2> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.resource.c.b_2 resource, String model,
                     com.bumptech.glide.f.b.k<com.bumptech.glide.load.resource.c.b_2> target,
                     boolean isFromMemoryCache, boolean isFirstResource) {
        // Hides the progress bar on every delivered resource, whether or not it came from the
        // memory cache.
        parent.activity.progressBar.setVisibility(View.GONE);
        return false;
    }
}
