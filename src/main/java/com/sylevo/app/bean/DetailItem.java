package com.sylevo.app.bean;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1559: the bet detail of one match; ServerRequest files it under the request's key.
 */
public class DetailItem {
	public String systemTime;
	public String content;

	/**
	 * Returns null when the stream ends early.
	 */
	public static DetailItem parse(DataInputStream dis, short id) {
		DetailItem result = new DetailItem();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.content = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
