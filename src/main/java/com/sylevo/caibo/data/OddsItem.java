package com.sylevo.caibo.data;

import java.util.ArrayList;

/**
 * One company's odds of a match: current and first win/draw/lost odds and the odds changes.
 */
public class OddsItem {
	public String companyName;
	public ArrayList<OddsDetail> details = new ArrayList<OddsDetail>();
	public String draw;
	public String firstDraw;
	public String firstLost;
	public String firstWin;
	public String lost;
	public String win;
}
