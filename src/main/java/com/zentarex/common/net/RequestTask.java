package com.zentarex.common.net;

import com.zentarex.common.http.HttpRequest;
import com.zentarex.common.request.RequestRelay;

/**
 * One call through a RequestManager. The manager runs execute(), which builds the request and
 * hands it to sendRequest; the reply body comes back in onReceive, a failed call in onFailed
 * (status code) or onException. Results go to the callback set with setCallback.
 */
public abstract class RequestTask implements RequestRelay {

	private static short lastRequestId = 0;

	protected RequestManager requestManager;
	private final int taskId;
	private final short requestId;
	private RequestCallback callback;
	private boolean cancelable = true;
	private boolean showProgress = true;
	private volatile boolean cancelled;

	protected RequestTask(RequestManager requestManager, int taskId) {
		this.requestManager = requestManager;
		this.taskId = taskId;
		this.requestId = nextRequestId();
	}

	private static synchronized short nextRequestId() {
		lastRequestId++;
		if (lastRequestId <= 0) {
			lastRequestId = 1;
		}
		return lastRequestId;
	}

	public short getRequestId() {
		return requestId;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setCallback(RequestCallback callback) {
		this.callback = callback;
	}

	public RequestCallback getCallback() {
		return callback;
	}

	public void setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	public boolean isShowProgress() {
		return showProgress;
	}

	/** Builds the request and passes it to sendRequest. */
	public abstract void execute();

	/** The reply body of a call that succeeded. */
	public abstract void onReceive(byte[] data);

	protected void sendRequest(HttpRequest request) {
		requestManager.send(this, request);
	}

	/** A call that the transport answered with an error status. */
	public void onFailed(int status, Object obj) {
		postError(status, getTaskId(), -1, obj);
	}

	/** A call that could not be made. */
	public void onException(Exception e) {
		postError(601, getTaskId(), -1, e == null ? null : e.getMessage());
	}

	/** Drops the call; a cancelable task posts nothing afterwards. */
	public void cancel() {
		if (cancelable) {
			cancelled = true;
			requestManager.cancel(this);
		}
	}

	public void postResult(int what, int taskId, int arg, Object obj) {
		RequestCallback c = callback;
		if (c != null && !cancelled) {
			c.postResult(what, taskId, arg, obj);
		}
	}

	public void postError(int what, int taskId, int arg, Object obj) {
		RequestCallback c = callback;
		if (c != null && !cancelled) {
			c.postMessage(what, taskId, arg, obj);
		}
	}

	@Override
	public short getCallId() {
		return requestId;
	}

	@Override
	public boolean isCacheable() {
		return false;
	}

	@Override
	public void fail(Exception e) {
		requestManager.remove(requestId);
		onException(e);
	}
}
