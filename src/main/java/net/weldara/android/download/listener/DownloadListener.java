package net.weldara.android.download.listener;

/**
 * Progress of a download, by the data id it was started with.
 */
public interface DownloadListener {

    void onStart(String dataId, String info);

    void onProgress(String dataId, String url, long downloaded, long contentLength, float speed, String monitorId);

    void onComplete(String dataId, String savePath, String url);

    void onError(String dataId, String url, String errorMsg, String monitorId);
}
