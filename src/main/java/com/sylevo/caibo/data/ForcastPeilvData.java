package com.sylevo.caibo.data;

import java.util.ArrayList;

/**
 * The head of a match forecast odds page: teams, ranks, records, league, round and the three odds texts.
 */
public class ForcastPeilvData {
	public ArrayList<OddsItem> asianOdds = new ArrayList<OddsItem>();
	public ArrayList<OddsItem> europeOdds = new ArrayList<OddsItem>();
	public String guestRank;
	public String guestRecord;
	public String guestTeam;
	public String homeRank;
	public String homeRecord;
	public String homeTeam;
	public String leagueName;
	public String leagueTitle;
	public String matchTime;
	public ArrayList<OddsItem> overUnderOdds = new ArrayList<OddsItem>();
	public String roundNumber;
}
