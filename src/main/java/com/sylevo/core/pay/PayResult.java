package com.sylevo.core.pay;

/**
 * The status of a payment.
 */
public class PayResult {
	public String resultStatus;

	public String getResultStatus() {
		return resultStatus;
	}
}
