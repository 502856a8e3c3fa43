/*
 * Carries one key string and one value string on a RequestBean.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class KeyValuePacket extends RequestBean
{
    /**
     * Only a single pair is held: calling setKey again replaces the earlier key rather than adding
     * another, and either field may be null.
     */
    String key;
    String value;
    
    public KeyValuePacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setKey(final String key)
    {
        this.key = key;
    }
    
    public void setValue(final String value)
    {
        this.value = value;
    }
    
    public String getKey()
    {
        return key;
    }
    
    public String getValue()
    {
        return value;
    }
    
}
