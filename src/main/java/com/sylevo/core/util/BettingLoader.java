/*
 * Declares an empty BettingLoader type that has no members.
 */
package com.sylevo.core.util;

public class BettingLoader {
}
