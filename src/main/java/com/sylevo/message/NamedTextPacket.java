/*
 * Carries four strings, title, subtitle, caption and note, on a RequestBean. Setters replace a
 * field with the given value and getters return it, or null if never set.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class NamedTextPacket extends RequestBean
{
    String title;
    String subtitle;
    String caption;
    /**
     * Unlike the note in FlagPacket, this getter does no null replacement, so callers must handle
     * null themselves.
     */
    String note;
    
    public NamedTextPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
    
    public void setSubtitle(final String subtitle)
    {
        this.subtitle = subtitle;
    }
    
    public void setCaption(final String caption)
    {
        this.caption = caption;
    }
    
    public void setNote(final String note)
    {
        this.note = note;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public String getSubtitle()
    {
        return subtitle;
    }
    
    public String getCaption()
    {
        return caption;
    }
    
    public String getNote()
    {
        return note;
    }
    
}
