/*
 * Pairs two ints, count and total, on a RequestBean; each is 0 until its setter runs.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class CountTotalPacket extends RequestBean
{
    /**
     * The two values are stored independently, so no rule such as count not exceeding total is
     * kept here.
     */
    int count;
    int total;
    
    public CountTotalPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setCount(final int count)
    {
        this.count = count;
    }
    
    public void setTotal(final int total)
    {
        this.total = total;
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
