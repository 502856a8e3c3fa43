package com.sylevo.api.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One prize winner of reply 1600, in the order read.
 */
public class PrizeItem {
	public String userName;
	public String prizeName;
	public String time;

	public static PrizeItem parse(DataInputStream dis) throws IOException {
		PrizeItem item = new PrizeItem();
		item.userName = StreamUtil.readString(dis);
		item.prizeName = StreamUtil.readString(dis);
		item.time = StreamUtil.readString(dis);
		return item;
	}
}
