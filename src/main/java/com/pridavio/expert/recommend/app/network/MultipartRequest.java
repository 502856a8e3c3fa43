/*
 * Volley POST request whose body is a multipart entity holding one optional file under a given
 * part name, plus UTF-8 text fields. The entity is built once in the constructor, so later changes
 * to the params map are not sent. getBody writes the entity out, and getBodyContentType supplies
 * its content type with the boundary. The reply is decoded with the charset the response declares
 * and passed to the listener's onResponse; errors reach the same listener, which is given to the
 * base class as the error listener.
 */
package com.pridavio.expert.recommend.app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import org.apache.http.entity.mime.MultipartEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 支持多文件上传的Request
 */
public class MultipartRequest extends Request<String> {

	/**
	 * Filled once by buildMultipart; getBody and getBodyContentType both read it.
	 */
	private MultipartEntity multipartBuilder = new MultipartEntity();
    private final StringResponseListener listener;
    private String partName;
    private Map<String, String> textParams;
	private List<File> files = null;
	private UploadFileParam[] fileParams = null;

	public MultipartRequest(String url, StringResponseListener listener,String partName, File file,
			Map<String, String> params) {
		super(Method.POST, url, listener);
		// 15-second timeout, zero retries, backoff multiplier 1.
		setRetryPolicy(new DefaultRetryPolicy(15000,
				0, 1.0f));
		files = new ArrayList<File>();
		// A null file gives a request that carries only the text fields.
		if(file != null){
			files.add(file);
		}
		this.partName = partName;
		textParams = params;
		this.listener = listener;
		// Must run after partName and textParams are assigned, since it reads both.
		buildMultipart();
	}

	private void buildMultipart() {
		if(files != null && files.size() > 0){
			for (File file : files) {
				multipartBuilder.addPart(partName, new org.apache.http.entity.mime.content.FileBody(file));
			}
		}
		
		if(fileParams != null && fileParams.length > 0){
			for (UploadFileParam param : fileParams) {
				multipartBuilder.addPart(param.getName(), new org.apache.http.entity.mime.content.FileBody(param.getFile()));
			}
		}
		
		// The catch sits outside the loop, so if one field fails to encode it is logged and the
		// remaining fields are skipped.
		try {
			if (textParams != null && textParams.size() > 0) {
				Set<Map.Entry<String, String>> textEntrys = textParams.entrySet();
				for (Map.Entry<String, String> entry : textEntrys) {
						multipartBuilder.addPart(entry.getKey(), new org.apache.http.entity.mime.content.StringBody(entry.getValue(), Charset.forName("UTF-8")));
				}
			}
		} catch (UnsupportedEncodingException e) {
			VolleyLog.e("UnsupportedEncodingException", e);
		}
	}
	
	protected void notifyListener(String response){
    	listener.onResponse(response);
    }

    @Override
    protected void deliverResponse(String response) {
    	notifyListener(response);
    }
    
	@Override
	public byte[] getBody() throws AuthFailureError {
		// An IOException is only logged, so a partial or empty body can still be returned.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			multipartBuilder.writeTo(bos);
		} catch (IOException e) {
			VolleyLog.e("IOException writing to ByteArrayOutPutStream", e);
		}
		return bos.toByteArray();
	}

	@Override
	public String getBodyContentType() {
		// Taken from the entity so the header's boundary matches the one written into the body.
		return multipartBuilder.getContentType().getValue();
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = super.getHeaders();
		// Replaces a null or empty header map from the base class with a new HashMap.
		if (headers == null || headers.equals(Collections.emptyMap())) {
			headers = new HashMap<String, String>();
		}
		return headers;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			// Falls back to the platform default charset when the declared one is unsupported.
			parsed = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			parsed = new String(response.data);
		}
		return Response.success(parsed,
				HttpHeaderParser.parseCacheHeaders(response));
	}
}
