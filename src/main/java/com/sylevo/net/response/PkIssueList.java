package com.sylevo.net.response;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply 1645: the PK game issues. After the reply id come the system time, a short count and the issues.
 */
public class PkIssueList {
	public String systemTime;
	public List<String> issues = new ArrayList<String>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static PkIssueList parse(DataInputStream dis, short id) {
		PkIssueList result = new PkIssueList();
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
