/*
 * Declares an empty RepeatTimer type that has no members.
 */
package com.sylevo.core.timer;

public class RepeatTimer {
}
