/*
 * An empty public class, with no fields, constructors or methods declared.
 */
package com.sylevo.protocol.packet;

public class RechargeRequest {
}
