/*
 * Declares an empty NameQueryPacket type that has no members.
 */
package com.sylevo.core.message;

public class NameQueryPacket {
}
