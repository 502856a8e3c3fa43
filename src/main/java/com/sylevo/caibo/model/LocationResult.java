package com.sylevo.caibo.model;

/**
 * The result of a location lookup.
 */
public class LocationResult {
	public String data;
	public String message;
	public String title;
	public String type;
}
