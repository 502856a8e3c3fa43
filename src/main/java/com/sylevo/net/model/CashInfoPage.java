package com.sylevo.net.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply 1025: one page of account records. After the reply id come the system time, the count and the records.
 */
public class CashInfoPage {
	public String systemTime;
	public short count;
	public List<CashInfoItem> list = new ArrayList<CashInfoItem>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static CashInfoPage parse(DataInputStream dis, short id) {
		CashInfoPage result = new CashInfoPage();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.count = dis.readShort();
			for (int i = 0, n = result.count; i < n; i++) {
				result.list.add(CashInfoItem.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
