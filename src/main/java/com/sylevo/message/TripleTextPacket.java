/*
 * Carries three strings, first, second and third, on a RequestBean.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class TripleTextPacket extends RequestBean
{
    /**
     * These are public fields, so any class can assign them directly; the setters are not the only
     * writers, and the getters return whatever was written last.
     */
    public String first;
    public String second;
    /**
     * No order or relation among the three is kept, and each may be null.
     */
    public String third;
    
    public TripleTextPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setFirst(final String first)
    {
        this.first = first;
    }
    
    public void setSecond(final String second)
    {
        this.second = second;
    }
    
    public void setThird(final String third)
    {
        this.third = third;
    }
    
    public String getFirst()
    {
        return first;
    }
    
    public String getSecond()
    {
        return second;
    }
    
    public String getThird()
    {
        return third;
    }
    
}
