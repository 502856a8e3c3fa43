/*
 * An empty class declaration that offers only the default constructor.
 */
package com.sylevo.app.message;

public class QueryPacket {
}
