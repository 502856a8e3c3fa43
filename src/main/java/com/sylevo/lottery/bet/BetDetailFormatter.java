/*
 * Declares BetDetailFormatter, a class with no fields or methods.
 */
package com.sylevo.lottery.bet;

public class BetDetailFormatter {
}
