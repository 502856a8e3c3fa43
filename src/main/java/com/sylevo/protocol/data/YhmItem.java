package com.sylevo.protocol.data;

/**
 * One coupon (优惠码) offered for a recharge: its code, its display name and the least amount a
 * recharge must reach to use it.
 */
public class YhmItem {
	public String code = "";
	public String name = "";
	public String minAmount = "";

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getMinAmount() {
		return minAmount;
	}
}
