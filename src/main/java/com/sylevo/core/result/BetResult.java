package com.sylevo.core.result;

/**
 * An order id of a bet.
 */
public class BetResult {
	public String orderId;
}
