/*
 * Declares a class with no fields or methods, only its default constructor.
 */
package com.sylevo.protocol.match;

public class OddsOption {
}
