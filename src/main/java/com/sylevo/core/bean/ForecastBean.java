/*
 * Holds one football pool match read from a stream, together with the user's win, draw, lose, dan
 * and open flags, which parse leaves false. parse reads eleven strings in a fixed order. It copies
 * the league name and both team names into their second field names, so screens reading either
 * name get the same text.
 */
package com.sylevo.core.bean;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One match of a football pool issue (reply 1555) with the user's picks; hostTeamName, guestTeamName, leagueName and matchFullName carry the names read as homeTeam, awayTeam and league.
 */
public class ForecastBean implements java.io.Serializable {
	public String matchId;
	public String matchLabel = "";
	public String league;
	public String homeTeam;
	public String awayTeam;
	public String openTime;
	public String gameTime;
	public String odds;
	public String zhongli = "";
	public String score;
	public String result;
	public String hostTeamName;
	public String guestTeamName;
	public String leagueName;
	public String matchFullName;
	public boolean winSelected;
	public boolean drawSelected;
	public boolean loseSelected;
	public boolean dan;
	public boolean open;

	public boolean isDan() {
		return dan;
	}

	public void setDan(boolean dan) {
		this.dan = dan;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public static ForecastBean parse(DataInputStream dis) throws IOException {
		ForecastBean item = new ForecastBean();
		item.matchId = StreamUtil.readString(dis);
		item.matchLabel = StreamUtil.readString(dis);
		// One assignment chain puts the league text into league, leagueName and matchFullName. The
		// order of reads here must match the reply's field order, or every later field shifts.
		item.league = item.leagueName = item.matchFullName = StreamUtil.readString(dis);
		item.homeTeam = item.hostTeamName = StreamUtil.readString(dis);
		item.awayTeam = item.guestTeamName = StreamUtil.readString(dis);
		item.openTime = StreamUtil.readString(dis);
		item.gameTime = StreamUtil.readString(dis);
		item.odds = StreamUtil.readString(dis);
		item.zhongli = StreamUtil.readString(dis);
		item.score = StreamUtil.readString(dis);
		item.result = StreamUtil.readString(dis);
		return item;
	}
}
