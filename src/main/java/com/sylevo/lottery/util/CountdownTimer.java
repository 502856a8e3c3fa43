/*
 * Declares CountdownTimer, a class with no fields or methods.
 */
package com.sylevo.lottery.util;

public class CountdownTimer {
}
