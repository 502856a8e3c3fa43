/*
 * Combines four text fields with a count and a total on a RequestBean. Setters store each value
 * unchanged and getters return it, so strings read as null and ints as 0 before their setters run.
 * Nothing ties count to total, so a count larger than the total is stored as is.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class ComplexTextPacket extends RequestBean
{
    String title;
    String subtitle;
    String caption;
    String note;
    /**
     * Both are plain ints, so they accept negatives and any value up to 2147483647 without checks.
     */
    int count;
    int total;
    
    public ComplexTextPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setCount(final int count)
    {
        this.count = count;
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
    
    public void setTotal(final int total)
    {
        this.total = total;
    }
    
    public void setSubtitle(final String subtitle)
    {
        this.subtitle = subtitle;
    }
    
    public void setCaption(final String caption)
    {
        this.caption = caption;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setNote(final String note)
    {
        this.note = note;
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
    
    public int getCount()
    {
        return count;
    }
    
    public int getTotal()
    {
        return total;
    }
    
}
