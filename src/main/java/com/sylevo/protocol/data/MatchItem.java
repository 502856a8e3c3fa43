package com.sylevo.protocol.data;

/**
 * A match key.
 */
public class MatchItem {
	public String matchKey;
}
