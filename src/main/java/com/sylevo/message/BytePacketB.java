/*
 * Carries one byte flag alongside the RequestBean state passed to the superclass constructor.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class BytePacketB extends RequestBean
{
    /**
     * Holds 0 until setFlag is called, and accepts any value in the byte range of -128 to 127
     * unchanged.
     */
    byte flag;
    
    public BytePacketB(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setFlag(final byte flag)
    {
        this.flag = flag;
    }
    
    public byte getFlag()
    {
        return flag;
    }
    
}
