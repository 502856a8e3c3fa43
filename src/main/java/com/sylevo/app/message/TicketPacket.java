/*
 * An empty class whose instances hold no fields and do no work.
 */
package com.sylevo.app.message;

public class TicketPacket {
}
