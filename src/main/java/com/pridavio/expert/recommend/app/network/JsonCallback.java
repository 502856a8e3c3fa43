/*
 * Turns a raw string reply from requestData into callback outcomes. A reply that fails to parse
 * goes to onFailed. Otherwise resultCode and resultDesc choose the path: "0000" with a result
 * field is parsed and delivered. A different code is delivered as a success, shown only as a
 * toast, or sent to onFailed, depending on which known message the description matches. Volley
 * errors also go to onFailed.
 */
package com.pridavio.expert.recommend.app.network;

import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.JsonUtils;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.ToastUtils;

class JsonCallback implements StringResponseListener {

	final DataCallback<?> listener;
	final ApiClient client;

	JsonCallback(ApiClient client, DataCallback<?> listener) {
		this.client = client;
		this.listener = listener;
	}

	public void handleResponse(String response) {
		Logger.info("http request = " + response);
		JsonObject jsonObj = null;
		try {
			jsonObj = JsonUtils.parseJsonObject(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (jsonObj == null) {
			ToastUtils.show(client.context, "");
			if (listener != null) {
				listener.onFailed();
			}
			return;
		}
		
		// These defaults stay when resultCode is absent. Such a reply takes the non-"0000" branch,
		// matches none of the known messages and ends in onFailed.
		String error_code = "unknow";
		String error_desc = "unknow";
		if (jsonObj.has("resultCode")) {
			error_code = jsonObj.get("resultCode").getAsString();
			error_desc = jsonObj.get("resultDesc").getAsString();
		}
		if (error_code.equals("0000")) {
			if (jsonObj.has("result")) {
				client.deliverSuccess(listener, jsonObj);
			}
			if (!error_desc.equals("")) {
				ToastUtils.show(client.context, error_desc);
				listener.onFailed();
			}
		} else {
			if (error_desc.equals("") || error_desc.equals("")) {
				client.deliverSuccess(listener, jsonObj);
			} else if (error_desc.contains("不能重复发布")) {
				client.deliverSuccess(listener, jsonObj);
			} else if (error_desc.contains("您已经发布过本场比赛")) {
				client.deliverSuccess(listener, jsonObj);
			} else if ("无本场次信息！".equals(error_desc)) {
				ToastUtils.show(client.context, error_desc);
			} else if (error_desc.contains("您没有发布此彩种的权限")) {
				client.deliverSuccess(listener, jsonObj);
			} else {
				Logger.info("***** http wrong *****");
				if (listener != null) {
					listener.onFailed();
				}
			}
		}
	}

	@Override
	public void onProgress(String url) {

	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (listener != null) {
			listener.onFailed();
		}
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
}
