package com.sylevo.core.data;

/**
 * A joint-purchase (hemai) plan as the buy-together screen fills it; LotteryRequestBuilder writes
 * it as request 1539.
 */
public class BetScheme {
	public String betCode;
	public String title;
	public String playType;
	public String playNum;
	public short multiple;
	public int totalAmount;
	public int subscribeCount;
	public int guaranteeAmount;
	public byte commissionOffset;
	public byte betType;
	public byte pool;
	public String note;
	public String source;
	public String shareNote;
	public String betWay;
	public String saveBetTag;
}
