package com.sylevo.core.model;

/**
 * One missed-count row: its title and count.
 */
public class OmitItem {
	public String omitCount;
	public String title;

	public String getOmitCount() {
		return omitCount;
	}

	public String getTitle() {
		return title;
	}
}
