package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1604: only the system time follows the reply id.
 */
public class TaskResult1604 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static TaskResult1604 parse(DataInputStream dis, short id) {
		TaskResult1604 result = new TaskResult1604();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
