/*
 * Decodes the recharge-ways reply from a binary stream: three strings (system time, charge array,
 * status), then a short count, then that many RechargeWayItem records read one after another. Any
 * exception during these reads discards the partly filled object.
 */
package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * The recharge ways answer: status, the ways and the preset amounts.
 */
public class RechargeWayResponse {
	public String systemTime;
	public String chargeArray;
	public String status;
	/**
	 * Starts empty, so a reply with count 0 leaves an empty list rather than null.
	 */
	public ArrayList<RechargeWayItem> ways = new ArrayList<RechargeWayItem>();

	public String getChargeArray() {
		return chargeArray;
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<RechargeWayItem> getWays() {
		return ways;
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static RechargeWayResponse parse(DataInputStream dis, short id) {
		RechargeWayResponse result = new RechargeWayResponse();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.chargeArray = StreamUtil.readString(dis);
			result.status = StreamUtil.readString(dis);
			// The count is a signed 16-bit value, so a zero or negative count reads no items.
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.ways.add(RechargeWayItem.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
