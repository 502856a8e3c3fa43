/*
 * Reads one recharge way from a binary stream as six strings, in the order logo, mode, name, note,
 * payId, tip. The assignment order must match the sender's field order.
 */
package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One recharge way: id, name, logo, mode, note and tip.
 */
public class RechargeWayItem {
	public String logo;
	public String mode;
	public String name;
	public String note;
	public String payId;
	public String tip;

	/**
	 * Read errors propagate to the caller; RechargeWayResponse.parse catches them and returns
	 * null.
	 */
	public static RechargeWayItem parse(DataInputStream dis) throws IOException {
		RechargeWayItem item = new RechargeWayItem();
		item.logo = StreamUtil.readString(dis);
		item.mode = StreamUtil.readString(dis);
		item.name = StreamUtil.readString(dis);
		item.note = StreamUtil.readString(dis);
		item.payId = StreamUtil.readString(dis);
		item.tip = StreamUtil.readString(dis);
		return item;
	}
}
