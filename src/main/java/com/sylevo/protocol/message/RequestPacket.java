/*
 * Declares a class with no fields or methods, only its default constructor.
 */
package com.sylevo.protocol.message;

public class RequestPacket {
}
