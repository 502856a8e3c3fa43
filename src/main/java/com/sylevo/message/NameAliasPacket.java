/*
 * Carries a name and an alias string on a RequestBean; each setter stores its value unchanged and
 * each getter returns it.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class NameAliasPacket extends RequestBean
{
    /**
     * Both start null, and nothing stops name and alias from holding the same text.
     */
    String name;
    String alias;
    
    public NameAliasPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    public void setAlias(final String alias)
    {
        this.alias = alias;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getAlias()
    {
        return alias;
    }
    
}
