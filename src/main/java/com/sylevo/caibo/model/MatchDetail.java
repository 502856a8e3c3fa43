package com.sylevo.caibo.model;

import com.sylevo.caibo.data.RecentRecord;

import java.util.ArrayList;

/**
 * A match of the forecast analysis page: a/b host and guest team, e/f their team keys, c/d/h/i/j/k the
 * texts the page shows (j the league title, k the round), l the analysis data, m the history between the teams.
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
