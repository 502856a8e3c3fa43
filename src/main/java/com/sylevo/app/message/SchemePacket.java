/*
 * Declares a class with no members beyond those inherited from Object.
 */
package com.sylevo.app.message;

public class SchemePacket {
}
