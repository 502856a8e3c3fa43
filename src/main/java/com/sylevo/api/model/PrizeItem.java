package com.sylevo.api.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One prize winner of reply 1600, in the order read.
 */
public class PrizeItem {
	public String userName;
	public String prizeName;
	public String time;

	public String getName() {
		return userName;
	}

	public String getPrizeInfo() {
		return prizeName;
	}

	public String getWinTime() {
		return time;
	}

	/**
	 * The win time ("yyyy-MM-dd HH:mm:ss", or milliseconds) in the given date pattern; a time
	 * that is neither comes back unchanged.
	 */
	public String gettime(String pattern, String winTime) {
		try {
			java.util.Date date = winTime.matches("\\d+") ? new java.util.Date(Long.parseLong(winTime))
					: new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(winTime);
			return new java.text.SimpleDateFormat(pattern).format(date);
		} catch (Exception e) {
			return winTime;
		}
	}

	public static PrizeItem parse(DataInputStream dis) throws IOException {
		PrizeItem item = new PrizeItem();
		item.userName = StreamUtil.readString(dis);
		item.prizeName = StreamUtil.readString(dis);
		item.time = StreamUtil.readString(dis);
		return item;
	}
}
