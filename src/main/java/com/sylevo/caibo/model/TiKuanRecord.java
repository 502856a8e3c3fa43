/*
 * Reads one withdrawal record from a binary stream as ten strings, assigned in the order of the
 * lines below. The class is Serializable, so a record can be stored or passed as one object.
 */
package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One withdrawal record of reply 1404, in the order read.
 */
public class TiKuanRecord implements java.io.Serializable {
	public String orderId;
	public String time;
	public String type;
	public String typeName;
	public String money;
	public String amount;
	public String status;
	public String state;
	public String orderNo;
	public String remark;

	/**
	 * A read error propagates to the caller. Swapping two assignment lines swaps which string each
	 * of those fields receives.
	 */
	public static TiKuanRecord parse(DataInputStream dis) throws IOException {
		TiKuanRecord item = new TiKuanRecord();
		item.orderId = StreamUtil.readString(dis);
		item.time = StreamUtil.readString(dis);
		item.type = StreamUtil.readString(dis);
		item.typeName = StreamUtil.readString(dis);
		item.money = StreamUtil.readString(dis);
		item.amount = StreamUtil.readString(dis);
		item.status = StreamUtil.readString(dis);
		item.state = StreamUtil.readString(dis);
		item.orderNo = StreamUtil.readString(dis);
		item.remark = StreamUtil.readString(dis);
		return item;
	}
}
