/*
 * Subclasses implement execute for an untyped request with its relay, and cancelRequest, which is
 * given that relay; the constructor stores the manager they use.
 */
package com.zentarex.common.request;

import com.zentarex.common.net.RequestManager;

/**
 * Carries out the requests of one RequestManager.
 */
public abstract class RequestExecutor {

	protected RequestManager manager;

	public RequestExecutor(RequestManager manager) {
		this.manager = manager;
	}

	public abstract void execute(Object request, RequestRelay relay);

	public abstract void cancelRequest(RequestRelay relay);
}
