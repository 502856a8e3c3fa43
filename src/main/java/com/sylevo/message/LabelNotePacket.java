/*
 * Carries a label and a note with a count and a total on a RequestBean. Setters store values
 * unchanged, so strings read as null and ints as 0 until set.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class LabelNotePacket extends RequestBean
{
    String label;
    String note;
    /**
     * Count and total are plain ints with no check between them, so for example count 7 with total
     * 5 is stored as given.
     */
    int count;
    int total;
    
    public LabelNotePacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setCount(final int count)
    {
        this.count = count;
    }
    
    public void setLabel(final String label)
    {
        this.label = label;
    }
    
    public void setTotal(final int total)
    {
        this.total = total;
    }
    
    public void setNote(final String note)
    {
        this.note = note;
    }
    
    public String getLabel()
    {
        return label;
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
