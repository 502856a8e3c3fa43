package com.sylevo.protocol.response;

/**
 * Reply 1450: the pay order of an online recharge, as the URL (or order string) the payment
 * channel is started with.
 */
public class PayUrlResponse {
	public String systemTime;
	public String payUrl;
}
