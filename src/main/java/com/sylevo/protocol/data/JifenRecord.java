/*
 * Reads one point record as three strings in a fixed order: time, description, points. parse
 * leaves the stream at the next record, the getters return the fields as read, and any IOException
 * goes to the caller.
 */
package com.sylevo.protocol.data;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One point record of reply 1610, in the order read.
 */
public class JifenRecord {
	public String time;
	public String description;
	public String points;

	public String getTime() {
		return time;
	}

	public String getDescription() {
		return description;
	}

	public String getPoints() {
		return points;
	}

	public static JifenRecord parse(DataInputStream dis) throws IOException {
		JifenRecord item = new JifenRecord();
		item.time = StreamUtil.readString(dis);
		item.description = StreamUtil.readString(dis);
		item.points = StreamUtil.readString(dis);
		return item;
	}
}
