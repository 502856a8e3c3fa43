/*
 * Reads reply 1600: the system time string, then a short count, then that many winner records,
 * each read by PrizeItem.parse into items.
 */
package com.sylevo.api.response;

import com.sylevo.api.model.PrizeItem;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1600: one page of the raffle's prize winners.
 */
public class PrizeListData {
	public String systemTime;
	public ArrayList<PrizeItem> items = new ArrayList<PrizeItem>();

	public ArrayList<PrizeItem> getItems() {
		return items;
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static PrizeListData parse(DataInputStream dis, short id) {
		PrizeListData result = new PrizeListData();
		try {
			result.systemTime = StreamUtil.readString(dis);
			// A count of zero or a negative short runs no iterations, leaving items empty.
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.items.add(PrizeItem.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Items already read are discarded along with the rest.
			return null;
		}
		return result;
	}
}
