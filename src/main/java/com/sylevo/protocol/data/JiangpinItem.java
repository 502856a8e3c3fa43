/*
 * Reads one prize as three strings in a fixed order: time, name, status. The getters return the
 * fields as read, and an IOException from parse goes to the caller.
 */
package com.sylevo.protocol.data;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One prize of reply 1638, in the order read.
 */
public class JiangpinItem {
	public String time;
	public String name;
	public String status;

	public String getTime() {
		return time;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public static JiangpinItem parse(DataInputStream dis) throws IOException {
		JiangpinItem item = new JiangpinItem();
		item.time = StreamUtil.readString(dis);
		item.name = StreamUtil.readString(dis);
		item.status = StreamUtil.readString(dis);
		return item;
	}
}
