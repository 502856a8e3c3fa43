/*
 * Declares an empty BuyTogetherPacket type that has no members.
 */
package com.sylevo.core.packet;

public class BuyTogetherPacket {
}
