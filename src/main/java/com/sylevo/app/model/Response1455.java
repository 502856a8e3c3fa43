package com.sylevo.app.model;

import com.sylevo.caibo.db.IssueInfo;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1455 / 1585: the issues of a football pool with their status ("1" on sale, "0" coming,
 * "3" closed). After the reply id come the system time, the number of issues and per issue its
 * number, status, close time and cut-off time.
 */
public class Response1455 {
	public String systemTime;
	private int count;
	private ArrayList<IssueInfo> issues = new ArrayList<IssueInfo>();

	public int getCount() {
		return count;
	}

	public ArrayList<IssueInfo> getIssues() {
		return issues;
	}

	/** What a 1455 listener gets: the issues alone. */
	public ArrayList<IssueInfo> getData() {
		return issues;
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1455 parse(DataInputStream dis, short id) {
		Response1455 result = new Response1455();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.count = dis.readShort();
			for (int i = 0; i < result.count; i++) {
				result.issues.add(new IssueInfo(StreamUtil.readString(dis), StreamUtil.readString(dis),
						StreamUtil.readString(dis), StreamUtil.readString(dis)));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
