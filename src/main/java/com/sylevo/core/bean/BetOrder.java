package com.sylevo.core.bean;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1332 / 1564: result of submitting a bet. After the reply id come the system time and: byte code (0 ok, 2, 4 issue closed, 9, 10), message, order flag / status ("0" shows the order screen), order id, draw time, payout time, issue error text. Screens read some values under two names (resultCode = code, status = orderFlag, orderNo = orderId, awardTime = payoutTime, errorMessage = issueError); parse fills both.
 */
public class BetOrder implements java.io.Serializable {
	public String systemTime;
	public byte code;
	public String message;
	public String orderFlag;
	public String orderId;
	public String drawTime;
	public String payoutTime;
	public String issueError;
	public byte resultCode;
	public String status;
	public String orderNo;
	public String awardTime;
	public String errorMessage;

	/**
	 * Returns null when the stream ends early.
	 */
	public static BetOrder parse(DataInputStream dis, short id) {
		BetOrder result = new BetOrder();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.code = dis.readByte();
			result.message = StreamUtil.readString(dis);
			result.orderFlag = StreamUtil.readString(dis);
			result.orderId = StreamUtil.readString(dis);
			result.drawTime = StreamUtil.readString(dis);
			result.payoutTime = StreamUtil.readString(dis);
			result.issueError = StreamUtil.readString(dis);
			result.resultCode = result.code;
			result.status = result.orderFlag;
			result.orderNo = result.orderId;
			result.awardTime = result.payoutTime;
			result.errorMessage = result.issueError;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
