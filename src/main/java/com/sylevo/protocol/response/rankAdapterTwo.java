package com.sylevo.protocol.response;

import com.sylevo.protocol.model.ExpertRecord;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1652: one page of an expert's history. After the reply id come the system time, the total pages, the page index and the records; the screen reads the page numbers from the static fields.
 */
public class rankAdapterTwo {
	public String systemTime;

	public static short totalPages;
	public static short pageIndex;
	public ArrayList<ExpertRecord> items = new ArrayList<ExpertRecord>();

	public static rankAdapterTwo parse(DataInputStream dis, short id) {
		rankAdapterTwo result = new rankAdapterTwo();
		try {
			result.systemTime = StreamUtil.readString(dis);
			totalPages = dis.readShort();
			pageIndex = dis.readShort();
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.items.add(ExpertRecord.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
