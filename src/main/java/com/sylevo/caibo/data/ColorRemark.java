package com.sylevo.caibo.data;

/**
 * One color legend entry of a league table.
 */
public class ColorRemark {
	public String color;
	public String text;
}
