/*
 * Carries one byte code alongside the RequestBean state passed to the superclass constructor.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class BytePacketA extends RequestBean
{
    /**
     * Defaults to 0 until setCode runs; a cast such as (byte) 200 is stored here as -56.
     */
    byte code;
    
    public BytePacketA(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setCode(final byte code)
    {
        this.code = code;
    }
    
    public byte getCode()
    {
        return code;
    }
    
}
