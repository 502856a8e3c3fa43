package com.zentarex.common.net;

import com.zentarex.common.request.RequestExecutor;
import com.zentarex.common.request.ResponseEvent;

import java.util.Hashtable;

/**
 * Keeps the calls in flight by request id and passes each built request to the executor set with
 * setDispatcher. Replies and failures come back through dispatch and notifyError.
 */
public class RequestManager {

	private final Hashtable<Short, RequestTask> tasks = new Hashtable<Short, RequestTask>();
	private RequestExecutor dispatcher;

	public void setDispatcher(RequestExecutor dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void submit(RequestTask task) {
		tasks.put(task.getRequestId(), task);
		task.execute();
	}

	void send(RequestTask task, Object request) {
		if (dispatcher == null) {
			task.fail(new IllegalStateException("no dispatcher"));
			return;
		}
		dispatcher.execute(request, task);
	}

	void cancel(RequestTask task) {
		if (remove(task.getRequestId()) != null && dispatcher != null) {
			dispatcher.cancelRequest(task);
		}
	}

	/** Cancels the call with this request id, if it is still in flight. */
	public void cancelRequest(short requestId) {
		RequestTask task = tasks.get(requestId);
		if (task != null) {
			task.cancel();
		}
	}

	RequestTask remove(short requestId) {
		return tasks.remove(requestId);
	}

	public void dispatch(ResponseEvent event) {
		RequestTask task = tasks.remove(event.getCallId());
		if (task != null) {
			task.onReceive(event.getData());
		}
	}

	public void notifyError(Short callId, int errorCode, byte[] data) {
		RequestTask task = tasks.remove(callId);
		if (task != null) {
			task.onFailed(errorCode, data);
		}
	}
}
