/*
 * Combines Volley's success and error listeners with an onProgress hook that receives the request
 * URL.
 */
package com.pridavio.expert.recommend.app.network;

import com.android.volley.Response;

public interface StringResponseListener extends Response.ErrorListener, Response.Listener<String> {

	void onProgress(String url);

}
