/*
 * Reads one reply into a BetRecordResponse subtype: system time, three total strings, then the
 * short count and items through the inherited readItems.
 */
package com.sylevo.protocol.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1641: one page of PK bet records with the user's totals.
 */
public class BetRecordPage extends com.sylevo.protocol.record.BetRecordResponse {
	public String rechargeTotal;
	public String winTotal;
	public String commissionTotal;

	public static BetRecordPage parse(DataInputStream dis, short id) {
		BetRecordPage result = new BetRecordPage();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.rechargeTotal = StreamUtil.readString(dis);
			result.winTotal = StreamUtil.readString(dis);
			result.commissionTotal = StreamUtil.readString(dis);
			// Must come after the totals, since the stream is read strictly in order.
			result.readItems(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
