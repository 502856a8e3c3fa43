package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1658: only the system time follows the reply id.
 */
public class TaskResult1658 {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static TaskResult1658 parse(DataInputStream dis, short id) {
		TaskResult1658 result = new TaskResult1658();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
