/*
 * Rx mapping step that downloads an image URL to a local file through Glide. The activity's
 * progress listener stays registered for the length of the download.
 */
package com.sylevo.caibo.activity;

import com.sylevo.cp365.util.progress.ListenerRegistry;

import java.io.File;
import java.util.concurrent.ExecutionException;

class ImageFileLoader implements rx.functions.Func1<String, File> {
    final BlogDetailsActivity activity;

    ImageFileLoader(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public File call(String url) {
        // The listener is registered before the download and removed after it, so progress is
        // reported only while this call runs.
        ListenerRegistry.register(activity.resultListener);
        File result = null;
        try {
            // downloadOnly with Integer.MIN_VALUE for both sizes is Glide's original-size value.
            // get() blocks the calling thread until the download finishes or fails.
            result = com.bumptech.glide.Glide.with(activity)
                         .load(url)
                         .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                         .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        ListenerRegistry.unregister(activity.resultListener);
        // The result is null after an interrupt or a failed download. ImageLoadAction.loadImage
        // handles a null file with its fallback loader.
        return result;
    }
}
