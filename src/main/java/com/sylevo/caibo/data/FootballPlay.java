package com.sylevo.caibo.data;

/**
 * The league standings block of a match forecast: both teams' ranks and ranges and the league info.
 */
public class FootballPlay {
	public String guestLastRank;
	public String guestLeagueName;
	public String guestLeagueRanks;
	public String guestRange;
	public String guestTeamKey;
	public String guestTeamName;
	public String hostLastRank;
	public String hostLeagueName;
	public String hostLeagueRanks;
	public String hostRange;
	public String hostTeamKey;
	public String hostTeamName;
	public String leagueName;
	public String leagueRanks;
	public String matchType;
	public String remarks;
	public String resultCode;
	public String seasonName;
}
