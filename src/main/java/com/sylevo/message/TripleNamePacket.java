/*
 * Carries a name, a title and a summary string on a RequestBean; each setter replaces one field
 * and each getter returns it.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class TripleNamePacket extends RequestBean
{
    /**
     * All three start null and are package-private, so other classes in this package may assign
     * them directly.
     */
    String name;
    String title;
    String summary;
    
    public TripleNamePacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
    
    public void setSummary(final String summary)
    {
        this.summary = summary;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public String getSummary()
    {
        return summary;
    }
    
}
