/*
 * Holds a label and an int range, given by start and end, on a RequestBean.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class LabelRangePacket extends RequestBean
{
    String label;
    /**
     * Start and end are stored independently with no ordering check, so start 10 with end 3 is
     * kept as is; both read 0 until set.
     */
    int start;
    int end;
    
    public LabelRangePacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setStart(final int start)
    {
        this.start = start;
    }
    
    public void setLabel(final String label)
    {
        this.label = label;
    }
    
    public void setEnd(final int end)
    {
        this.end = end;
    }
    
    public String getLabel()
    {
        return label;
    }
    
    public int getStart()
    {
        return start;
    }
    
    public int getEnd()
    {
        return end;
    }
    
}
