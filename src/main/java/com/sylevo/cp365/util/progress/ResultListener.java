package com.sylevo.cp365.util.progress;

/**
 * Told how far an image download has come: bytes read, bytes in all, and whether it is done.
 */
public interface ResultListener {
    void onProgress(long current, long total, boolean done);
}
