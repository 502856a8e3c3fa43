package com.sylevo.caibo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The one setting for the server addresses the code names. With the system property
 * "caibo.server" set (for example "http://127.0.0.1:8080"), host() points a given *.example or
 * fixed-IP address at that server and keeps its path; unset, the given address is returned.
 */
public final class ServerConfig {

	public static final String PROPERTY = "caibo.server";

	private static final Pattern ADDRESS = Pattern
			.compile("^\\s*([a-zA-Z]+://)?([^/:?\\s]+\\.example|\\d+\\.\\d+\\.\\d+\\.\\d+)(:\\d+)?");

	private ServerConfig() {
	}

	public static String host(String givenUrl) {
		String server = System.getProperty(PROPERTY);
		if (server == null || server.length() == 0 || givenUrl == null) {
			return givenUrl;
		}
		Matcher m = ADDRESS.matcher(givenUrl);
		if (!m.find()) {
			return givenUrl;
		}
		if (m.group(1) == null) {
			// A bare host (e.g. one to ping) becomes the setting's host name.
			return server.replaceFirst("^[a-zA-Z]+://", "").replaceFirst("[:/].*$", "") + givenUrl.substring(m.end());
		}
		if (server.endsWith("/")) {
			server = server.substring(0, server.length() - 1);
		}
		return server + givenUrl.substring(m.end());
	}
}
