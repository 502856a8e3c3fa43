package com.sylevo.caibo.model;

/**
 * A static config entry: status and url.
 */
public class StaticConfig {
	public String status;
	public String url;
}
