package com.sylevo.app.model;

import com.sylevo.protocol.data.YhmItem;
import com.sylevo.protocol.response.YhmListResponse;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Parser of reply 1635 (coupon list). After the reply id come the system time, the total count
 * (int), a short count and per coupon its code, name, face value, minimum amount and end time.
 */
public class Response1635 extends YhmListResponse {

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1635 parse(DataInputStream dis, short id) {
		Response1635 result = new Response1635();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.totalCount = dis.readInt();
			int count = dis.readShort();
			for (int i = 0; i < count; i++) {
				YhmItem item = new YhmItem();
				item.code = StreamUtil.readString(dis);
				item.name = StreamUtil.readString(dis);
				item.money = StreamUtil.readString(dis);
				item.minAmount = StreamUtil.readString(dis);
				item.endTime = StreamUtil.readString(dis);
				result.items.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
