/*
 * Carries a single tag string on a RequestBean, stored by setTag as given and returned by getTag,
 * or null before it is set.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class TagPacket extends RequestBean
{
    String tag;
    
    public TagPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setTag(final String tag)
    {
        this.tag = tag;
    }
    
    public String getTag()
    {
        return tag;
    }
    
}
