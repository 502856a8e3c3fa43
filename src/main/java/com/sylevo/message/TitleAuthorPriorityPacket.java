/*
 * Carries a title, an author and a priority byte on a RequestBean.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class TitleAuthorPriorityPacket extends RequestBean
{
    /**
     * Title and author are stored as given, null included.
     */
    String title;
    String author;
    /**
     * Priority accepts any byte from -128 to 127 and reads 0 until set; no ordering of priorities
     * is defined here.
     */
    byte priority;
    
    public TitleAuthorPriorityPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setPriority(final byte priority)
    {
        this.priority = priority;
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
    
    public void setAuthor(final String author)
    {
        this.author = author;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public String getAuthor()
    {
        return author;
    }
    
    public byte getPriority()
    {
        return priority;
    }
    
}
