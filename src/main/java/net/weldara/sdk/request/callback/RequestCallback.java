package net.weldara.sdk.request.callback;

/**
 * Answer of a request to the recharge server, by the request's tag.
 */
public interface RequestCallback {

    void onSuccess(String tag, String content);

    void onFailure(String tag, int errorCode, String error);
}
