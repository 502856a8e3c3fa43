/*
 * Each call builds a fresh Apache DefaultHttpClient, so callers share no client. The two 30000 ms
 * limits bound the time to connect and the wait between socket reads.
 */
package com.zenbevio.secure.net;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP client for gateway requests: 30 s to connect, 30 s to read.
 */
public class HttpClientFactory {

    public static HttpClient getHttpClient() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 30000);
        HttpConnectionParams.setSoTimeout(params, 30000);
        return new DefaultHttpClient(params);
    }
}
