/*
 * Carries a title, subtitle and author with an int year and page on a RequestBean. Setters store
 * values unchanged, so strings read null and ints 0 until set.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class PublicationPacket extends RequestBean
{
    String title;
    String subtitle;
    String author;
    /**
     * Year and page take any int, including 0 or negatives, since no range is checked.
     */
    int year;
    /**
     * A page of 0 cannot be told apart from a page that was never set, because 0 is also the int
     * default.
     */
    int page;
    
    public PublicationPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setYear(final int year)
    {
        this.year = year;
    }
    
    public void setAuthor(final String author)
    {
        this.author = author;
    }
    
    public void setPage(final int page)
    {
        this.page = page;
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
    
    public void setSubtitle(final String subtitle)
    {
        this.subtitle = subtitle;
    }
    
    public String getAuthor()
    {
        return author;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public String getSubtitle()
    {
        return subtitle;
    }
    
    public int getYear()
    {
        return year;
    }
    
    public int getPage()
    {
        return page;
    }
    
}
