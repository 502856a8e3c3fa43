/*
 * Carries a status byte, a level byte and a message string on a RequestBean.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class StatusLevelPacket extends RequestBean
{
    /**
     * These are public fields, so other classes may assign them directly, and the getters simply
     * return whatever was written last.
     */
    public byte status;
    /**
     * The byte range is -128 to 127, so a cast of 255 is stored as -1.
     */
    public byte level;
    public String message;
    
    public StatusLevelPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setStatus(final byte status)
    {
        this.status = status;
    }
    
    public void setMessage(final String message)
    {
        this.message = message;
    }
    
    public void setLevel(final byte level)
    {
        this.level = level;
    }
    
    public byte getStatus()
    {
        return status;
    }
    
    public byte getLevel()
    {
        return level;
    }
    
    public String getMessage()
    {
        return message;
    }
    
}
