package com.sylevo.lottery.model;

/**
 * A team of a match.
 */
public class TeamInfo {
	public String betResult;
	public String guest;
	public String host;
	public String no;
}
