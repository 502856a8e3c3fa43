/*
 * Parses one reply from a DataInputStream: a system time string, then a short count and that many
 * items via JifenExchangeItem.parse.
 */
package com.sylevo.protocol.response;

import com.sylevo.protocol.data.JifenExchangeItem;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1611: what points can be exchanged for.
 */
public class ExchangeListResponse {
	public String systemTime;
	public ArrayList<JifenExchangeItem> items = new ArrayList<JifenExchangeItem>();

	/**
	 * Returns the live list itself, so changes by the caller show in this response.
	 */
	public ArrayList<JifenExchangeItem> getItems() {
		return items;
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static ExchangeListResponse parse(DataInputStream dis, short id) {
		ExchangeListResponse result = new ExchangeListResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			// The count is read once; zero or a negative short gives an empty list, and 3 reads
			// three items.
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.items.add(JifenExchangeItem.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
