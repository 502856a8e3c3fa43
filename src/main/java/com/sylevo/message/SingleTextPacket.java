/*
 * Carries one text string on a RequestBean; setText replaces it and getText returns it, or null if
 * never set.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class SingleTextPacket extends RequestBean
{
    String text;
    
    public SingleTextPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setText(final String text)
    {
        this.text = text;
    }
    
    public String getText()
    {
        return text;
    }
    
}
