package com.pridavio.expert.recommend.app.network;

/**
 * Callback of a JSON request whose answer is read into an entity of the given class.
 */
public abstract class JsonHttpCallback<T> {
	protected final Class<T> entityClass;

	public JsonHttpCallback(Class<T> entityClass) {
		this.entityClass = entityClass;
	}

	public abstract void onSuccess(T entity);

	public abstract void onFailure(Throwable error, String msg);

	public void onRetry(int retryNo) {
	}
}
