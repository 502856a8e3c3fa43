/*
 * Declares a class whose empty body adds nothing to Object.
 */
package com.sylevo.app.message;

public class PaymentPacket {
}
