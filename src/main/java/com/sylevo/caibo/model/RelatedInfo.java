package com.sylevo.caibo.model;

/**
 * A related info text.
 */
public class RelatedInfo {
	public String a;
}
