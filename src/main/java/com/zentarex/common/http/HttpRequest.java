package com.zentarex.common.http;

import com.zentarex.common.connection.Connection;

/**
 * A lottery-protocol call: the body is POSTed to url with the headers added.
 */
public class HttpRequest extends Connection {

	public HttpRequest(String url, byte[] body) {
		super(url, body);
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}
}
