package com.sylevo.caibo.db;

import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Account summary of the signed-in user: system time, result code, then the amounts when the
 * code is 0.
 */
public class NewAccountSkimInfo {
	public String mSystemTime;

	public byte code;

	public String accountBalance;

	public String cash;

	public String reward;

	public String withdrawCash;

	public String freezeCash;

	/**
	 * Reads string systemTime, byte code and, for code 0, the strings accountBalance, cash, reward,
	 * withdrawCash and freezeCash. Null dis or a failed read gives null.
	 */
	public static NewAccountSkimInfo parse(DataInputStream dis, short id) {
		NewAccountSkimInfo info = null;
		if (dis != null) {
			try {
				info = new NewAccountSkimInfo();
				info.mSystemTime = StreamUtil.readString(dis);
				info.code = dis.readByte();
				if (info.code == 0) {
					info.accountBalance = StreamUtil.readString(dis);
					info.cash = StreamUtil.readString(dis);
					info.reward = StreamUtil.readString(dis);
					info.withdrawCash = StreamUtil.readString(dis);
					info.freezeCash = StreamUtil.readString(dis);
				}
				Logger.debug("NewAccountSkimInfo", id + " balance " + info.accountBalance);
			} catch (Exception e) {
				info = null;
				e.printStackTrace();
			}
		}
		return info;
	}
}
