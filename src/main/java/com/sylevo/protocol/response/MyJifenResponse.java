package com.sylevo.protocol.response;

import com.sylevo.protocol.data.JifenRecord;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1610: the user's points this month and one page of point records.
 */
public class MyJifenResponse {
	public String systemTime;
	public String monthGot;
	public String monthUsed;
	public ArrayList<JifenRecord> records = new ArrayList<JifenRecord>();

	public ArrayList<JifenRecord> getRecords() {
		return records;
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static MyJifenResponse parse(DataInputStream dis, short id) {
		MyJifenResponse result = new MyJifenResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.monthGot = StreamUtil.readString(dis);
			result.monthUsed = StreamUtil.readString(dis);
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.records.add(JifenRecord.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
