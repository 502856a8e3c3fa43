package com.zentarex.common.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain HTTP exchange for downloads: set headers (e.g. RANGE), execute, then read the status,
 * headers and body stream. execute may be called again to retry.
 */
public class HttpConnection {

	private final String url;
	private final String method;
	private final Map<String, String> headers = new LinkedHashMap<String, String>();
	private HttpURLConnection connection;
	private int responseCode = -1;

	public HttpConnection(String url, String method) {
		this.url = url;
		this.method = method;
	}

	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	public int execute() throws IOException {
		if (connection != null) {
			connection.disconnect();
		}
		connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method);
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(30000);
		for (Map.Entry<String, String> e : headers.entrySet()) {
			connection.setRequestProperty(e.getKey(), e.getValue());
		}
		responseCode = connection.getResponseCode();
		return responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getHeader(String name) {
		return connection == null ? null : connection.getHeaderField(name);
	}

	public long getContentLength() {
		if (connection == null) {
			return -1;
		}
		String length = connection.getHeaderField("Content-Length");
		try {
			return length == null ? -1 : Long.parseLong(length.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public InputStream getInputStream() throws IOException {
		return connection.getInputStream();
	}
}
