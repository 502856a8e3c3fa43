package com.sylevo.net.response;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1644: whether the user may enter the PK game (status 1) and the message to show.
 */
public class PkEntryResult {
	public String systemTime;
	public int status;
	public String message;

	/**
	 * Returns null when the stream ends early.
	 */
	public static PkEntryResult parse(DataInputStream dis, short id) {
		PkEntryResult result = new PkEntryResult();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.status = dis.readInt();
			result.message = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
