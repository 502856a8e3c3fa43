package com.sylevo.data.protocol;

/**
 * A match play id.
 */
public class MatchInfo {
	public String playId;
}
