package com.sylevo.caibo.db;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Answer to a bank-card recharge order: result code, message and the payment serial number.
 */
public class UnionPay {
	public byte code;

	public String message;

	public String tn;

	/**
	 * Reads string systemTime, byte code, string message and string tn. Null dis or a failed read
	 * gives null.
	 */
	public static UnionPay parse(DataInputStream dis, short id) {
		UnionPay pay = null;
		if (dis != null) {
			try {
				pay = new UnionPay();
				StreamUtil.readString(dis);
				pay.code = dis.readByte();
				pay.message = StreamUtil.readString(dis);
				pay.tn = StreamUtil.readString(dis);
			} catch (Exception e) {
				pay = null;
				e.printStackTrace();
			}
		}
		return pay;
	}
}
