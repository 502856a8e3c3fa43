/*
 * Parses a system time and a short-counted list of ExpertRecord entries; though one profile is
 * expected, the loop keeps however many the count gives.
 */
package com.sylevo.protocol.response;

import com.sylevo.protocol.model.ExpertRecord;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1647: the expert's profile (one record).
 */
public class ExpertInfoResult {
	public String systemTime;
	public ArrayList<ExpertRecord> experts = new ArrayList<ExpertRecord>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static ExpertInfoResult parse(DataInputStream dis, short id) {
		ExpertInfoResult result = new ExpertInfoResult();
		try {
			result.systemTime = StreamUtil.readString(dis);
			// A count of 0 or less leaves experts empty, so check the size before taking the first
			// entry.
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.experts.add(ExpertRecord.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
