package com.sylevo.data.order;

/**
 * An order id.
 */
public class BetOrderData {
	public String orderId;
}
