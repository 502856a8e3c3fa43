/*
 * Declares an empty BetRecordEntry type that has no members.
 */
package com.sylevo.core.together;

public class BetRecordEntry {
}
