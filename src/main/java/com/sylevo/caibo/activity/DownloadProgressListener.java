/*
 * Progress listener that turns downloaded and total byte counts into the percentage shown on the
 * progress bar.
 */
package com.sylevo.caibo.activity;

import com.sylevo.cp365.util.progress.ResultListener;

class DownloadProgressListener implements ResultListener {
    final BlogDetailsActivity activity;

    DownloadProgressListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long current, long total, boolean pending) {
        // For example, 512 of 2048 bytes gives 25. When total is zero, the float division gives
        // infinity, or NaN when current is also zero. Math.round turns these into
        // Integer.MAX_VALUE or 0.
        activity.progressBar.setProgress(Math.round(current * 100.0f / total));
    }
}
