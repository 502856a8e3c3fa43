package com.sylevo.protocol.model;

import com.sylevo.caibo.model.BetRecord;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply 1570 / 1580: one page of bet records. After the reply id come the system time, the count and the records.
 */
public class BetRecordListResponse {
	public String systemTime;
	public byte count;
	public List<BetRecord> list = new ArrayList<BetRecord>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static BetRecordListResponse parse(DataInputStream dis, short id) {
		BetRecordListResponse result = new BetRecordListResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.count = dis.readByte();
			for (int i = 0, n = result.count; i < n; i++) {
				result.list.add(BetRecord.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
