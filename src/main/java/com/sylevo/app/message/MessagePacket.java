/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.sylevo.app.message;

public class MessagePacket {
}
