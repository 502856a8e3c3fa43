package com.sylevo.core.response;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * A list of texts: reply 1549 (beidan dan codes, items
 * "matchId||number||league||home||away||deadline||handicap||odds||sport||danCode") and reply 1627
 * (bonus optimisation, items "no||AxB||count||singleBonus||theoryBonus"). After the reply id: str
 * systemTime, short n, n x str item.
 */
public class StringListResponse {
	public String systemTime;
	public ArrayList<String> items = new ArrayList<String>();

	/** Reads the list into result; false when the stream ends early. */
	protected static boolean read(StringListResponse result, DataInputStream dis) {
		try {
			result.systemTime = StreamUtil.readString(dis);
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.items.add(StreamUtil.readString(dis));
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static StringListResponse parse(DataInputStream dis, short id) {
		StringListResponse result = new StringListResponse();
		return read(result, dis) ? result : null;
	}
}
