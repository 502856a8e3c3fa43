package com.zentarex.common.net;

/**
 * Receives what a request task posts: what is the status (0 = success), requestId the task id
 * (its request type), arg an extra index (-1 when none), obj the parsed reply or error text.
 */
public interface RequestCallback {

	void postResult(int what, int requestId, int arg, Object obj);

	void postMessage(int what, int requestId, int arg, Object obj);
}
