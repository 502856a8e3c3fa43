package com.sylevo.protocol.response;

import com.sylevo.protocol.data.JiangpinItem;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1638: the user's prizes, the total count and one page.
 */
public class MyJiangpinResponse {
	public String systemTime;
	public int totalCount;
	public ArrayList<JiangpinItem> items = new ArrayList<JiangpinItem>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static MyJiangpinResponse parse(DataInputStream dis, short id) {
		MyJiangpinResponse result = new MyJiangpinResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.totalCount = dis.readInt();
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.items.add(JiangpinItem.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
