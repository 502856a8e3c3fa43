package com.sylevo.data.info;

/**
 * The bet info of a team.
 */
public class TeamBetInfo {
	public String betResult;
	public String guest;
	public String host;
	public String number;
}
