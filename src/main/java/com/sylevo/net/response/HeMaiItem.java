package com.sylevo.net.response;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One joint purchase of reply 1576; isTitle marks the date rows the screen inserts.
 */
public class HeMaiItem {
	public String time;
	public boolean isTitle;

	public static HeMaiItem parse(DataInputStream dis) throws IOException {
		HeMaiItem item = new HeMaiItem();
		item.time = StreamUtil.readString(dis);
		return item;
	}
}
