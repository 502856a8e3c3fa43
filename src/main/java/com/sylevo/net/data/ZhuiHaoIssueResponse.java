package com.sylevo.net.data;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1563: the issues a chase can be placed on. After the reply id come the system time, a short count and the issues.
 */
public class ZhuiHaoIssueResponse {
	public String systemTime;
	public ArrayList<String> issues = new ArrayList<String>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static ZhuiHaoIssueResponse parse(DataInputStream dis, short id) {
		ZhuiHaoIssueResponse result = new ZhuiHaoIssueResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.issues.add(StreamUtil.readString(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
