package com.sylevo.caibo.data;

import java.util.ArrayList;

/**
 * The league standings block of a match forecast (824, ForcastRangeFragment): both teams' ranks and
 * ranges and the league info. resultCode "0" = no data; matchType "1" league table + both teams'
 * ranges, "2" the two teams' own league tables; remarks = the colour legend of the table.
 */
public class FootballPlay {
	public String guestLastRank;
	public String guestLeagueName;
	public ArrayList<TeamRankItem> guestLeagueRanks = new ArrayList<TeamRankItem>();
	public ArrayList<TeamRankItem> guestRange = new ArrayList<TeamRankItem>();
	public String guestTeamKey;
	public String guestTeamName;
	public String hostLastRank;
	public String hostLeagueName;
	public ArrayList<TeamRankItem> hostLeagueRanks = new ArrayList<TeamRankItem>();
	public ArrayList<TeamRankItem> hostRange = new ArrayList<TeamRankItem>();
	public String hostTeamKey;
	public String hostTeamName;
	public String leagueName;
	public ArrayList<TeamRankItem> leagueRanks = new ArrayList<TeamRankItem>();
	public String matchType;
	public ArrayList<ColorRemark> remarks = new ArrayList<ColorRemark>();
	public String resultCode;
	public String seasonName;
}
