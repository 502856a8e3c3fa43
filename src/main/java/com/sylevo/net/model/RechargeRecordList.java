package com.sylevo.net.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply 1425: one page of recharge records. After the reply id come the system time, the count and the records.
 */
public class RechargeRecordList {
	public String systemTime;
	public short count;
	public List<RechargeRecord> list = new ArrayList<RechargeRecord>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static RechargeRecordList parse(DataInputStream dis, short id) {
		RechargeRecordList result = new RechargeRecordList();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.count = dis.readShort();
			for (int i = 0, n = result.count; i < n; i++) {
				result.list.add(RechargeRecord.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
