package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1586: only the system time follows the reply id.
 */
public class PersonalInfoResult {
	public String systemTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static PersonalInfoResult parse(DataInputStream dis, short id) {
		PersonalInfoResult result = new PersonalInfoResult();
		try {
			result.systemTime = StreamUtil.readString(dis);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
