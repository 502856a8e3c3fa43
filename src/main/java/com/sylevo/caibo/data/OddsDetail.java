package com.sylevo.caibo.data;

/**
 * One odds change of a company.
 */
public class OddsDetail {
	public String draw;
	public String lost;
	public String time;
	public String win;
}
