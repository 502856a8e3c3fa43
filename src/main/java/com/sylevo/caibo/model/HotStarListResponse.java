package com.sylevo.caibo.model;

import com.sylevo.caibo.db.HotStar;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1643: the PK ranking. After the reply id come the system time, a short count and per player the fields of HotStar in the order read below.
 */
public class HotStarListResponse {
	public String systemTime;
	public ArrayList<HotStar> stars = new ArrayList<HotStar>();

	static HotStar readStar(DataInputStream dis) throws java.io.IOException {
		HotStar star = new HotStar();
		star.userId = StreamUtil.readString(dis);
		star.userName = StreamUtil.readString(dis);
		star.nickName = StreamUtil.readString(dis);
		star.midImage = StreamUtil.readString(dis);
		star.virtualmoney = StreamUtil.readString(dis);
		star.getJifen = StreamUtil.readString(dis);
		star.awardMoney = StreamUtil.readString(dis);
		return star;
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static HotStarListResponse parse(DataInputStream dis, short id) {
		HotStarListResponse result = new HotStarListResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.stars.add(readStar(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
