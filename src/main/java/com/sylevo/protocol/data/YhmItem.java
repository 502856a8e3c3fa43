package com.sylevo.protocol.data;

/**
 * One coupon (优惠码) of the user: its code, display name, face value, the least amount a recharge
 * must reach to use it, and the day it expires.
 */
public class YhmItem {
	public String code = "";
	public String name = "";
	public String money = "";
	public String minAmount = "";
	public String endTime = "";

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getMoney() {
		return money;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public String getEndTime() {
		return endTime;
	}
}
