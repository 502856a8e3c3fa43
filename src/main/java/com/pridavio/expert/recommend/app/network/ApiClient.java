/*
 * Sends app requests through one Volley queue made from the given context. requestData splits a
 * comma-separated service and method name and wraps it with a parameter map into a JSON envelope.
 * It passes that through RequestEncryptor, posts it as the single accessSecretData form field, and
 * routes the reply to JsonCallback, which calls deliverSuccess to Gson-parse it into the
 * callback's declared type. uploadFile posts one file as a multipart request with fields taken
 * from the user session and routes the reply to UploadCallback. toJsonCompatible turns nested maps
 * and lists into org.json values for the envelope.
 */
package com.pridavio.expert.recommend.app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.RequestEncryptor;
import com.pridavio.expert.recommend.app.util.ResultCallback;
import com.pridavio.expert.recommend.app.util.HashUtils;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.UserSession;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

public class ApiClient {
	private RequestQueue requestQueue;
	
	/**
	 * Package-visible so JsonCallback can show toasts with it; uploadFile also uses it to read the
	 * user session.
	 */
	Context context;
	
	private static final String BASE_URL = com.sylevo.caibo.ServerConfig.host("http://cpapi.service.example/api/zjtj.action");
	private static final String UPLOAD_IMAGE_URL = com.sylevo.caibo.ServerConfig.host("http://upload.service.example/servlet/upPicService");
	
	
	public ApiClient(Context context) {
		this.context = context;
		requestQueue = Volley.newRequestQueue(context);
	}

	/**
	 * Recursively turns a Map into a JSONObject and a List into a JSONArray, converting each value
	 * first; anything else is returned as is. Map keys are cast to String, and on any exception
	 * the exception message is returned in place of the value.
	 */
	public static Object toJsonCompatible(Object paramObject) {
		try {
			JSONStringer objStringer = null;
			if ((paramObject instanceof Map)) {
				Iterator it = ((Map) paramObject).entrySet().iterator();
				objStringer = new JSONStringer().object();
				while (it.hasNext()) {
					Map.Entry entry = (Map.Entry) it.next();
					objStringer.key((String) entry.getKey()).value(
							toJsonCompatible(entry.getValue()));
				}
				// The built text is parsed back, so the caller gets a JSONObject rather than a
				// stringer.
				paramObject = new JSONObject(new JSONTokener(objStringer
						.endObject().toString()));
			}

			// By this point a Map has already become a JSONObject, so only list input reaches this
			// branch.
			if ((paramObject instanceof List)) {
				List list = (List) paramObject;

				objStringer = new JSONStringer().array();
				int len = list.size();
				for (int i = 0; i < len; ++i) {
					objStringer.value(toJsonCompatible(list.get(i)));
				}

				paramObject = new JSONArray(new JSONTokener(objStringer
						.endArray().toString()));
			}

		} catch (Exception e) {
			Logger.info("jsonUtil--Enclose " + e.getMessage());
			paramObject = e.getMessage();
		}

		return paramObject;
	}
	
	 /**
	  * Example: serviceName "a,b" with params {x=1} becomes an object with serviceName "a",
	  * methodName "b" and parameters {x:1} before encoding. A name without a comma throws at
	  * str_arr[1], and null params are sent as an empty object.
	  */
	 private String encodeServiceRequest(String serviceName, Map<String, Object> params) {
	        Map restParams = new HashMap();
	        
	        String[] str_arr = serviceName.split(",");
	        
	        restParams.put("serviceName", str_arr[0]);
	        restParams.put("methodName", str_arr[1]);
	        Map parameters = (params == null) ? new HashMap() : params;
	        restParams.put("parameters", parameters);
	        String paramJson = toJsonCompatible(restParams).toString();
	        Logger.info("http params 传参 = " + paramJson);
	        return RequestEncryptor.encryptParams(paramJson);
	    }
	
	<T> void deliverSuccess(final DataCallback<T> listener, JsonObject body) {
        // Reads T from the listener class's first directly implemented generic interface, so the
        // listener must be a class that implements DataCallback<T> directly. T is mapped from the
        // whole response object, not only its result field.
        Type type = ((ParameterizedType) listener.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        if (listener != null) {
            listener.onSuccess(new Gson().fromJson(body, type));
        }
    }
	 private HashMap<String, String> buildBodyParams(String serviceName, Map<String, Object> params) {
	        Map parameters = new HashMap();
	        String encodeParam = encodeServiceRequest(serviceName, params);
	        parameters.put("accessSecretData", encodeParam);
	 
	        return (HashMap<String, String>) parameters;
	    }

	public <T> void uploadFile(String path, ResultCallback listener) {
		File file = new File(path);
		
		Map params = new HashMap<String, String>();
		// The expert name from the session supplies userId and, passed through HashUtils.md5, the
		// key field.
		String username = UserSession.getUserInfo(context).getExpertsname();
		String encodeParam = HashUtils.md5(""+username);
		params.put("key", encodeParam);
		params.put("userId", username);
		params.put("version", "1.04");
		// The file goes in the part named myfile, next to the text fields.
		requestQueue.add(new MultipartRequest(UPLOAD_IMAGE_URL, new UploadCallback(this, listener),
				"myfile", file, params));
	}
	

	public <T> void requestData(String serviceName, Map<String, Object> params,
			final DataCallback<T> listener) {
		// buildBodyParams runs here before queueing, so an error while encoding throws to the
		// caller and never reaches the listener.
		UrlParamsRequest urlRequest = new UrlParamsRequest(BASE_URL,
				buildBodyParams(serviceName, params), new JsonCallback(this, listener));
		requestQueue.add(urlRequest);
	}

}
