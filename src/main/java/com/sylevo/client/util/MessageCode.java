/*
 * Declares an empty class with no fields or methods.
 */
package com.sylevo.client.util;

public class MessageCode {
}
