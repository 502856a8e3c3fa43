/*
 * Declares an empty IssueListPacket type that has no members.
 */
package com.sylevo.core.packet;

public class IssueListPacket {
}
