/*
 * Carries a label with three int dimensions, width, height and depth, on a RequestBean.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class SizePacket extends RequestBean
{
    String label;
    /**
     * The dimensions take any int, negatives included, and read 0 until set; nothing here computes
     * area or volume, so a caller multiplying 2000 by 2000 by 1000 in int arithmetic would
     * overflow.
     */
    int width;
    int height;
    int depth;
    
    public SizePacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setWidth(final int width)
    {
        this.width = width;
    }
    
    public void setLabel(final String label)
    {
        this.label = label;
    }
    
    public void setHeight(final int height)
    {
        this.height = height;
    }
    
    public void setDepth(final int depth)
    {
        this.depth = depth;
    }
    
    public String getLabel()
    {
        return label;
    }
    
    public int getWidth()
    {
        return width;
    }
    
    public int getHeight()
    {
        return height;
    }
    
    public int getDepth()
    {
        return depth;
    }
    
}
