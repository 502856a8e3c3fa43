/*
 * Declares LotteryUtil, a class with no fields or methods.
 */
package com.sylevo.lib.util;

public class LotteryUtil {
}
