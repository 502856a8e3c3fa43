package com.sylevo.betting.model;

/**
 * One user of the pass (过关) statistics.
 */
public class PassStatItem {
	public String allRightBets;
	public String hitMatches;
	public String missOneBets;
	public String nickName;
	public String projectId;
	public String secretType;
	public String totalBets;
	public String userName;
}
