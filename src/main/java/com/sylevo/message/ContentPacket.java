/*
 * Carries a single content string on a RequestBean; getContent returns whatever setContent last
 * stored, or null if it was never called.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class ContentPacket extends RequestBean
{
    String content;
    
    public ContentPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setContent(final String content)
    {
        this.content = content;
    }
    
    public String getContent()
    {
        return content;
    }
    
}
