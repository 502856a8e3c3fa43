/*
 * Reads one account record as eleven consecutive strings through StreamUtil.readString and stores
 * each in the field of matching position. CashInfoPage.parse calls it once per counted record, so
 * each call must consume exactly one record and leave the stream at the next.
 */
package com.sylevo.net.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One account record of reply 1025, in the order read.
 */
public class CashInfoItem implements java.io.Serializable {
	public String typeName;
	public String typeCode;
	public String amount;
	public String alternateAmount;
	public String time;
	public String statusCode;
	public String orderNo;
	public String note;
	public String expressName;
	public String expressOrderNo;
	/** The account balance after this record. */
	public String balance;

	/**
	 * Any IOException passes to the caller, and CashInfoPage then catches it and returns null for
	 * the whole page, so no partial item is kept.
	 */
	public static CashInfoItem parse(DataInputStream dis) throws IOException {
		CashInfoItem item = new CashInfoItem();
		item.typeName = StreamUtil.readString(dis);
		item.typeCode = StreamUtil.readString(dis);
		item.amount = StreamUtil.readString(dis);
		item.alternateAmount = StreamUtil.readString(dis);
		item.time = StreamUtil.readString(dis);
		item.statusCode = StreamUtil.readString(dis);
		item.orderNo = StreamUtil.readString(dis);
		item.note = StreamUtil.readString(dis);
		item.expressName = StreamUtil.readString(dis);
		item.expressOrderNo = StreamUtil.readString(dis);
		item.balance = StreamUtil.readString(dis);
		return item;
	}
}
