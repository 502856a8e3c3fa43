package com.sylevo.model.scheme;

/**
 * One buy-together scheme of the hall list: its id, initiator, total amount, progress (percent),
 * copies left, guarantee, tags ("zhiding" = pinned) and the initiator's streak record
 * ("22#26#..." pairs).
 */
public class HallScheme {
	public String id = "";
	public String initiatorName = "";
	public String totalAmount = "0";
	public String progress = "0";
	public String leftCopies = "0";
	public String guaranteeFlag = "0";
	public String guaranteePercent = "0";
	public String tag = "";
	public String streakRecord = "";
}
