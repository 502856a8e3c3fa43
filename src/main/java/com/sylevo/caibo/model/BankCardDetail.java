package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1409: the bound bank card. After the reply id come the system time and the fields in the order below.
 */
public class BankCardDetail {
	public String systemTime;
	public String cardNumber;
	public String bankName;
	public String bankFullName;
	public String boundId;
	public String bindId;
	public String freeWithdrawInfo;

	/**
	 * Returns null when the stream ends early.
	 */
	public static BankCardDetail parse(DataInputStream dis, short id) {
		BankCardDetail result = new BankCardDetail();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.cardNumber = StreamUtil.readString(dis);
			result.bankName = StreamUtil.readString(dis);
			result.bankFullName = StreamUtil.readString(dis);
			result.boundId = StreamUtil.readString(dis);
			result.bindId = StreamUtil.readString(dis);
			result.freeWithdrawInfo = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
