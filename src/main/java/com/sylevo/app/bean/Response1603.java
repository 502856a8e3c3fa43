package com.sylevo.app.bean;

import com.sylevo.model.scheme.HallScheme;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1603 (buy-together hall): after the reply id come the system time, a short count and per
 * scheme its id, initiator, total amount, progress, copies left, guarantee flag, guarantee
 * percent, tag and streak record.
 */
public class Response1603 {
	public String systemTime;
	public ArrayList<HallScheme> schemes = new ArrayList<HallScheme>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static Response1603 parse(DataInputStream dis, short id) {
		Response1603 result = new Response1603();
		try {
			result.systemTime = StreamUtil.readString(dis);
			int count = dis.readShort();
			for (int i = 0; i < count; i++) {
				HallScheme scheme = new HallScheme();
				scheme.id = StreamUtil.readString(dis);
				scheme.initiatorName = StreamUtil.readString(dis);
				scheme.totalAmount = StreamUtil.readString(dis);
				scheme.progress = StreamUtil.readString(dis);
				scheme.leftCopies = StreamUtil.readString(dis);
				scheme.guaranteeFlag = StreamUtil.readString(dis);
				scheme.guaranteePercent = StreamUtil.readString(dis);
				scheme.tag = StreamUtil.readString(dis);
				scheme.streakRecord = StreamUtil.readString(dis);
				result.schemes.add(scheme);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
