package com.sylevo.caibo.model;

import com.sylevo.caibo.data.RecentRecord;
import java.util.ArrayList;

/**
 * The analysis data of a match forecast: a/b and e..i texts, c and d the recent records of host and guest.
 */
public class ForecastData {
	public String a;
	public String b;
	public ArrayList<RecentRecord> c = new ArrayList<RecentRecord>();
	public ArrayList<RecentRecord> d = new ArrayList<RecentRecord>();
	public String e;
	public String f;
	public String g;
	public String h;
	public String i;
}
