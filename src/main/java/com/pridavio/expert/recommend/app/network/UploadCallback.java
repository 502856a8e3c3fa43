/*
 * Receives the upload request's outcome for a ResultCallback. A network error becomes onEmpty when
 * a callback was given, and a reply string is passed on through handleSuccess.
 */
package com.pridavio.expert.recommend.app.network;

import com.android.volley.VolleyError;
import com.pridavio.expert.recommend.app.util.ResultCallback;

class UploadCallback implements StringResponseListener {

	final ResultCallback listener;
	final ApiClient client;

	UploadCallback(ApiClient client, ResultCallback listener) {
		this.client = client;
		this.listener = listener;
	}
	public void handleSuccess(String response){
		listener.onError(response);
	}
	@Override
	public void onProgress(String url) {

	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (listener != null) {
			listener.onEmpty();
		}
	}

	@Override
	public void onResponse(String response) {
		handleSuccess(response);
	}
}
