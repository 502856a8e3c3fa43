package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply 1544: issue numbers of a lottery, newest first. After the reply id come the system time, a short count and the issues.
 */
public class IssueListResponse {
	public String systemTime;
	public List<String> issues = new ArrayList<String>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static IssueListResponse parse(DataInputStream dis, short id) {
		IssueListResponse result = new IssueListResponse();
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
