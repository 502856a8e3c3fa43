/*
 * Reads one recharge record as five strings in a fixed order. RechargeRecordList.parse calls it
 * once per counted record and turns any IOException raised here into a null result for the whole
 * list.
 */
package com.sylevo.net.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One recharge record of reply 1425, in the order read.
 */
public class RechargeRecord implements java.io.Serializable {
	public String orderNo;
	public String time;
	public String typeName;
	public String amount;
	public String state;

	public static RechargeRecord parse(DataInputStream dis) throws IOException {
		RechargeRecord item = new RechargeRecord();
		item.orderNo = StreamUtil.readString(dis);
		item.time = StreamUtil.readString(dis);
		item.typeName = StreamUtil.readString(dis);
		item.amount = StreamUtil.readString(dis);
		item.state = StreamUtil.readString(dis);
		return item;
	}
}
