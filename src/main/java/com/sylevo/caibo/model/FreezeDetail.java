/*
 * Holds one frozen-funds record, read as eight consecutive strings from a stream. parse leaves the
 * stream open with its position just after the record. This lets FreezeDetailList read several
 * records back to back from the same stream.
 */
package com.sylevo.caibo.model;

import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.io.Serializable;

public class FreezeDetail implements Serializable {
	/**
	 * Every field starts as an empty string, so an object that was built but not filled by parse
	 * shows "" rather than null.
	 */
	public String freezeTime = "";

	public String freezeTotalMoney = "";

	public String freezeCash = "";

	public String freezeReward = "";

	public String freezeType = "";

	public String freezeState = "";

	public String freezeStateDesc = "";
	
	public String freezeReason = "";
	
	/**
	 * Reads eight strings in a fixed order; null dis gives null. A read error is caught here and
	 * also gives null, so the caller never gets a partly read record.
	 */
	public static FreezeDetail parse(DataInputStream dis) {
		FreezeDetail detail = null;
		if (dis != null) {
			detail = new FreezeDetail();
			try {
				// The eight reads must stay in this exact order. Adding, removing or swapping one
				// shifts every later field and every following record in a list.
				detail.freezeTime = StreamUtil.readString(dis);
				Logger.debug("FreezeDetail", "freezeTime:"
						+ detail.freezeTime);
				detail.freezeTotalMoney = StreamUtil.readString(dis);
				Logger.debug("FreezeDetail", "freezeTotalMoney:"
						+ detail.freezeTotalMoney);
				detail.freezeCash = StreamUtil.readString(dis);
				Logger.debug("FreezeDetail", "freezeCash"
						+ detail.freezeCash);
				detail.freezeReward = StreamUtil.readString(dis);
				Logger.debug("FreezeDetail", "isfreezeReward_Account_Moneysue:"
						+ detail.freezeReward);
				detail.freezeType = StreamUtil.readString(dis);
				Logger.debug("FreezeDetail", "freezeType:"
						+ detail.freezeType);
				detail.freezeState = StreamUtil.readString(dis);
				Logger.debug("FreezeDetail", "freezeState:"
						+ detail.freezeState);
				detail.freezeStateDesc =StreamUtil.readString(dis);
				Logger.debug("FreezeDetail", "freezeState:"
						+detail.freezeStateDesc);
				detail.freezeReason = StreamUtil.readString(dis);
				Logger.debug("FreezeDetail", "freezeReason:"
						+detail.freezeReason);
			} catch (Exception e) {
				e.printStackTrace();
				detail = null;
			}
		}
		return detail;
	}
}
