/*
 * GIF version of BitmapLoadListener, attached by ImageLoadAction when the URL ends in "gif".
 * Whether the animation loads or fails, the activity's progress bar is hidden. Both methods return
 * false, so Glide goes on to put the drawable, or its error handling, on the target as usual.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class GifLoadListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.gif.GifDrawable> {
    final ImageLoadAction parent;

    GifLoadListener(ImageLoadAction parent) {
        this.parent = parent;
    }

    /**
     * This is the overload that receives an Exception. It hides the progress bar and
     * returns false.
     */
    @Override
    public boolean onException(Exception exception, String model,
                     com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target, boolean isFirstResource) {
        parent.activity.progressBar.setVisibility(View.GONE);
        return false;
    }

    /**
     * Hides the bar on success too, so it disappears once the first frame is ready, whatever the
     * source.
     */
    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.gif.GifDrawable resource, String model,
                     com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.gif.GifDrawable> target,
                     boolean isFromMemoryCache, boolean isFirstResource) {
        parent.activity.progressBar.setVisibility(View.GONE);
        return false;
    }
}
