package com.sylevo.caibo.model;

import com.sylevo.caibo.data.RecentRecord;
import com.sylevo.caibo.db.ForcastChartingBean;
import java.util.ArrayList;

/**
 * The analysis data of a match forecast: a/b the chart points of host and guest, e..i texts, c and d the recent records of host and guest.
 */
public class ForecastData {
	public ArrayList<ForcastChartingBean> a = new ArrayList<ForcastChartingBean>();
	public ArrayList<ForcastChartingBean> b = new ArrayList<ForcastChartingBean>();
	public ArrayList<RecentRecord> c = new ArrayList<RecentRecord>();
	public ArrayList<RecentRecord> d = new ArrayList<RecentRecord>();
	public String e;
	public String f;
	public String g;
	public String h;
	public String i;
}
