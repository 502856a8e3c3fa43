package com.sylevo.core.data;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1539: result of saving a joint-purchase plan (1 ok, 10 already bought). After the reply id come the system time and the fields in the order below.
 */
public class BuyResult {
	public String systemTime;
	public int resultCode;
	public String schemeId;
	public String nextIssue;
	public String openTime;
	public String drawTime;

	/**
	 * Returns null when the stream ends early.
	 */
	public static BuyResult parse(DataInputStream dis, short id) {
		BuyResult result = new BuyResult();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.resultCode = dis.readInt();
			result.schemeId = StreamUtil.readString(dis);
			result.nextIssue = StreamUtil.readString(dis);
			result.openTime = StreamUtil.readString(dis);
			result.drawTime = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
