package com.zentarex.common.connection;

import com.zentarex.common.net.ResponseHeaders;

import java.io.InputStream;

/**
 * Hears how a Connection ended. handle is the connection's id. A reply with status 200 comes as
 * onDataResponse; any other status, or a failure (6002 timeout, 6003 read error, 6004 no
 * connection), comes as onResponse.
 */
public interface ConnectionListener {

	void onResponse(int handle, int statusCode, byte[] data, ResponseHeaders headers);

	void onStreamResponse(int handle, InputStream stream, long length, ResponseHeaders headers);

	void onDataResponse(int handle, byte[] data, ResponseHeaders headers);
}
