package com.sylevo.caibo.model;

/**
 * The "related info" of a match forecast: a is the show flag ("1" shows it), b the text.
 */
public class RelatedInfo {
	public String a;
	public String b;
}
