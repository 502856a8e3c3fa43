/*
 * Carries two ints, first and second, on a RequestBean; setters overwrite them and getters return
 * them, or 0 if never set.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class IntPairPacket extends RequestBean
{
    /**
     * No relation between the two is enforced, so first may exceed second.
     */
    int first;
    int second;
    
    public IntPairPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setFirst(final int first)
    {
        this.first = first;
    }
    
    public void setSecond(final int second)
    {
        this.second = second;
    }
    
    public int getFirst()
    {
        return first;
    }
    
    public int getSecond()
    {
        return second;
    }
    
}
