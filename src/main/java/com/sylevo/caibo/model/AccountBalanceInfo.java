/*
 * Decodes a balance reply from a data stream into four strings and a list of bound cards. parse
 * reads systemTime, balance, availableBalance and freeWithdrawInfo, then a short count, then that
 * many BankCardItem records, in exactly that order.
 */
package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply 1620: balance, withdrawable amount, free-withdrawal text and the bound cards.
 */
public class AccountBalanceInfo {
	public String systemTime;
	public String balance;
	public String availableBalance;
	public String freeWithdrawInfo;
	public List<BankCardItem> cardList = new ArrayList<BankCardItem>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static AccountBalanceInfo parse(DataInputStream dis, short id) {
		AccountBalanceInfo result = new AccountBalanceInfo();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.balance = StreamUtil.readString(dis);
			result.availableBalance = StreamUtil.readString(dis);
			result.freeWithdrawInfo = StreamUtil.readString(dis);
			// The count is read once as a signed short; a value of zero or less adds no cards.
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.cardList.add(BankCardItem.parse(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A stream that ends anywhere, even in the middle of one card, throws here, and the
			// partly filled result is discarded.
			return null;
		}
		return result;
	}
}
