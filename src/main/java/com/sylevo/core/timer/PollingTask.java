/*
 * Declares an empty PollingTask type that has no members.
 */
package com.sylevo.core.timer;

public class PollingTask {
}
