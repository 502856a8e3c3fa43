package com.sylevo.caibo.model;

/**
 * A match of the score / detail pages; the one-letter fields are the values the detail pages show.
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
	public String l;
	public String m;
}
