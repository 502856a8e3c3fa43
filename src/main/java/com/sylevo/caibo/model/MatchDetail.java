package com.sylevo.caibo.model;

import com.sylevo.caibo.data.RecentRecord;

import java.util.ArrayList;

/**
 * A match of the forecast analysis page: a/b host and guest team, e/f their team keys, c/d their ranks and
 * h/i their records (for the screen's header), j the league title, k the round, l the analysis data, m the
 * history between the teams.
 */
public class MatchDetail {
	public String a;
	public String b;
	public String c;
	public String d;
	public String e;
	public String f;
	public String h;
	public String i;
	public String j;
	public String k;
	public ForecastData l;
	public ArrayList<RecentRecord> m = new ArrayList<RecentRecord>();
}
