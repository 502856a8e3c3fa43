package com.sylevo.net.model;

import com.sylevo.caibo.model.TiKuanRecord;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply 1404: one page of withdrawal records. After the reply id come the system time, the count and the records.
 */
public class TiKuanRecordList {
	public String systemTime;
	public short count;
	public List<TiKuanRecord> list = new ArrayList<TiKuanRecord>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static TiKuanRecordList parse(DataInputStream dis, short id) {
		TiKuanRecordList result = new TiKuanRecordList();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.count = dis.readShort();
			for (int i = 0, n = result.count; i < n; i++) {
				result.list.add(TiKuanRecord.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
