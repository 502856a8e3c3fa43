/*
 * Carries owner, title and url strings on a RequestBean.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class OwnerTitleUrlPacket extends RequestBean
{
    /**
     * These fields are public, so any class can change them without the setters, and the getters
     * return whatever was last written either way.
     */
    public String owner;
    public String title;
    /**
     * The url is plain text; nothing here parses it or checks its form.
     */
    public String url;
    
    public OwnerTitleUrlPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
    
    public void setUrl(final String url)
    {
        this.url = url;
    }
    
    public void setOwner(final String owner)
    {
        this.owner = owner;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public String getUrl()
    {
        return url;
    }
    
    public String getOwner()
    {
        return owner;
    }
    
}
