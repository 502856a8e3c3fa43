package com.sylevo.net.response;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply 1576: the user's joint purchases, one page.
 */
public class HeMaiListData {
	public String systemTime;
	public List<HeMaiItem> list = new ArrayList<HeMaiItem>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static HeMaiListData parse(DataInputStream dis, short id) {
		HeMaiListData result = new HeMaiListData();
		try {
			result.systemTime = StreamUtil.readString(dis);
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.list.add(HeMaiItem.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
