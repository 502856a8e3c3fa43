/*
 * Volley POST request that sends its map as form parameters through getParams and decodes the
 * reply as UTF-8. The constructor also builds and logs a query-string form of the URL with those
 * parameters. On each delivery that string goes to the listener's onProgress just before
 * onResponse.
 */
package com.pridavio.expert.recommend.app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pridavio.expert.recommend.app.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlParamsRequest extends Request<String> {
	private StringResponseListener listener;
	private HashMap<String, String> params;
	private String fullUrl;

	public UrlParamsRequest(String url, HashMap<String,String> params, StringResponseListener listener) {
		super(Method.POST, url, listener);
		// Used only for logging and onProgress; the request itself still goes to url, with the
		// parameters in the body.
		fullUrl = buildUrl(url, params, true, 1);
		this.listener = listener;
		this.params = params;
		this.setTag("");
		this.setRetryPolicy(new DefaultRetryPolicy(15000,
				0, 1));
	}

	/**
	 * Example: base B with {a=1, b=2} gives B?a=1&b=2, in HashMap order, with values not
	 * URL-encoded. The last character is always removed, so an empty map gives plain B.
	 */
	public static String buildUrl(String baseUrl,
			HashMap<String, String> params, boolean log, int method) {
		if (params == null) {
			params = new HashMap<>();
		}
		StringBuilder sb = new StringBuilder();
		sb.append(baseUrl);
		sb.append("?");
		Set<Map.Entry<String,String>> entrySet = params.entrySet();
		for (Map.Entry<String, String> entry : entrySet) {
			sb.append(entry.getKey()).append("=").append(entry.getValue())
					.append("&");
		}
		sb.deleteCharAt(sb.length() - 1);
		String fullUrl = sb.toString();
		
		if (log) {
			// Method 0 is logged as Get and any other value as Post; the constructor passes 1.
			String desc = (method == 0) ? "Get" : "Post";
			logRequest(desc, fullUrl, params);
		}

		return fullUrl;
	}
	
	
	private static void logRequest(String type, String fullUrl,
			Map<String, String> params) {
		StringBuilder desc = new StringBuilder();
		desc.append("******** V1OTORequest ********").append(" - method:")
				.append(type).append(" - url:").append(fullUrl)
				.append(" - params:").append(params.toString());

		Logger.logIf(true, desc.toString());
	}

	protected void notifyListener(String response) {
		// onProgress always comes before onResponse and receives the logged URL.
		listener.onProgress(fullUrl);
		listener.onResponse(response);
	}

	@Override
	protected void deliverResponse(String response) {
		notifyListener(response);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError{
		return params;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			// UTF-8 is used whatever the response headers say; any other failure gives an empty
			// string that still counts as success.
			parsed = new String(response.data, "utf-8");
		} catch (UnsupportedEncodingException e) {
			parsed = new String(response.data);
		}catch (Exception e) {
			parsed = "";
			e.printStackTrace();
		}
		return Response.success(parsed,
				HttpHeaderParser.parseCacheHeaders(response));
	}
}
