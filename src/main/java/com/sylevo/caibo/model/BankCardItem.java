/*
 * Reads one bound bank card as six strings in a fixed order; AccountBalanceInfo calls it once per
 * counted card. It throws IOException instead of catching it, so a short stream fails the whole
 * reply that contains the card.
 */
package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One bound bank card of reply 1620, in the order read.
 */
public class BankCardItem {
	public String cardId;
	public String cardNumber;
	public String bankCode;
	public String bankFullName;
	public String boundId;
	public String bindId;

	public static BankCardItem parse(DataInputStream dis) throws IOException {
		BankCardItem item = new BankCardItem();
		item.cardId = StreamUtil.readString(dis);
		item.cardNumber = StreamUtil.readString(dis);
		item.bankCode = StreamUtil.readString(dis);
		item.bankFullName = StreamUtil.readString(dis);
		item.boundId = StreamUtil.readString(dis);
		item.bindId = StreamUtil.readString(dis);
		return item;
	}
}
