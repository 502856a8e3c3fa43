package com.sylevo.caibo.data;

/**
 * One recent match of a team on the forecast analysis page; the one-letter fields are the values the analysis fragment shows (d result, e/f/g odds, h/i teams, j time, k league, m half score, n score, o/p team keys, r odds flag, u handicap flag).
 */
public class RecentRecord {
	public String d;
	public String e;
	public String f;
	public String g;
	public String h;
	public String i;
	public String j;
	public String k;
	public String leagueId;
	public String m;
	public String n;
	public String o;
	public String p;
	public String r;
	public String recordId;
	public String roundId;
	public String seasonId;
	public String seasonName;
	public String state;
	public String u;
}
