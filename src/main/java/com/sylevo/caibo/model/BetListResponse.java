package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1534: the user's bet id, bound id card and remembered play type. After the reply id come the system time and the fields in the order below.
 */
public class BetListResponse extends com.sylevo.client.response.PlayTypeInfo {
	public String systemTime;
	public String betId;
	public String idCard;

	// playType is inherited from PlayTypeInfo, the name some screens cast this reply to (one field,
	// not a second one hiding it).

	/**
	 * Returns null when the stream ends early.
	 */
	public static BetListResponse parse(DataInputStream dis, short id) {
		BetListResponse result = new BetListResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.betId = StreamUtil.readString(dis);
			result.idCard = StreamUtil.readString(dis);
			result.playType = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
