/*
 * Decodes the account summary reply 2567 from a binary stream into a status byte and five balance
 * strings. parse reads a leading time string that is only logged, then the code byte, and reads
 * the balances only when the code is 0; for any other code the strings stay null. The stream is
 * closed before returning, and any exception, including one from close, yields null.
 */
package com.sylevo.caibo.model;

import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

public class AccountSkimInfo {
	public byte code;

	public String accountBalance;

	public String cash;

	public String reward;

	public String withdrawCash;

	public String freezeCash;

	public static AccountSkimInfo parse(DataInputStream dis, short id) {
		AccountSkimInfo info = null;
		if (dis != null) {
			try {
				info = new AccountSkimInfo();
				// Any other id still returns a non-null object with code 0 and all strings null,
				// after closing the stream.
				switch (id) {
				case 2567:
					Logger.debug("AccountSkimInfo", " return id 2567");
					Logger.debug("AccountSkimInfo", "系统时间：" + StreamUtil.readString(dis));
					info.code = dis.readByte();
					Logger.debug("AccountSkimInfo", "code：" + info.code);
					if(info.code==0){
						info.accountBalance = StreamUtil.readString(dis);
						Logger.debug("AccountSkimInfo", "accountBalance：" + info.accountBalance);
	
						info.cash = StreamUtil.readString(dis);
						Logger.debug("AccountSkimInfo", "cash：" + info.cash);
						info.reward = StreamUtil.readString(dis);
						Logger.debug("AccountSkimInfo", "reward：" + info.reward);
						info.withdrawCash = StreamUtil.readString(dis);
						Logger.debug("AccountSkimInfo", "withdrawCash："
								+ info.withdrawCash);
						info.freezeCash = StreamUtil.readString(dis);
						Logger.debug("AccountSkimInfo", "freezeCash：" + info.freezeCash);
					}
					break;
				}
				dis.close();
			} catch (Exception e) {
				info = null;
				e.printStackTrace();
			}
		}
		return info;
	}
}
