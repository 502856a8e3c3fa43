/*
 * Reads a system time, then a short count followed by that many ExpertRecord.parse calls into
 * items.
 */
package com.sylevo.protocol.response;

import com.sylevo.protocol.model.ExpertRecord;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1648: the expert's past recommendations.
 */
public class ExpertHistoryResult {
	public String systemTime;
	public ArrayList<ExpertRecord> items = new ArrayList<ExpertRecord>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static ExpertHistoryResult parse(DataInputStream dis, short id) {
		ExpertHistoryResult result = new ExpertHistoryResult();
		try {
			result.systemTime = StreamUtil.readString(dis);
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.items.add(ExpertRecord.parse(dis));
			}
		} catch (Exception e) {
			// Any failure, including a stream ending mid-record, drops the partly filled result
			// and yields null.
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
