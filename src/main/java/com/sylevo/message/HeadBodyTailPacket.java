/*
 * Splits a message into head, body and tail strings carried on a RequestBean; each setter replaces
 * one part and each getter returns it, or null if unset.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class HeadBodyTailPacket extends RequestBean
{
    /**
     * The three parts are independent, so setting body leaves head and tail untouched, and nothing
     * here joins them into one string.
     */
    String head;
    String body;
    String tail;
    
    public HeadBodyTailPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setHead(final String head)
    {
        this.head = head;
    }
    
    public void setBody(final String body)
    {
        this.body = body;
    }
    
    public void setTail(final String tail)
    {
        this.tail = tail;
    }
    
    public String getHead()
    {
        return head;
    }
    
    public String getBody()
    {
        return body;
    }
    
    public String getTail()
    {
        return tail;
    }
    
}
