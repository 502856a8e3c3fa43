package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One PK / horse bet record of reply 1641, in the order read; header and isDateHeader mark the rows the screens insert.
 */
public class BetRecordItem {
	public String recordId;
	public String orderId;
	public String recordType;
	public String issue;
	public String date;
	public String time;
	public String money;
	public String bonus;
	public String status;
	public boolean header;
	public boolean isDateHeader;

	public static BetRecordItem parse(DataInputStream dis) throws IOException {
		BetRecordItem item = new BetRecordItem();
		item.recordId = StreamUtil.readString(dis);
		item.orderId = StreamUtil.readString(dis);
		item.recordType = StreamUtil.readString(dis);
		item.issue = StreamUtil.readString(dis);
		item.date = StreamUtil.readString(dis);
		item.time = StreamUtil.readString(dis);
		item.money = StreamUtil.readString(dis);
		item.bonus = StreamUtil.readString(dis);
		item.status = StreamUtil.readString(dis);
		return item;
	}
}
