/*
 * Declares a class with no fields or methods, only its default constructor.
 */
package com.sylevo.model.account;

public class WithdrawRecord {
}
