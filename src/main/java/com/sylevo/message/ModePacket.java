/*
 * Carries a title string and two bytes, kind and mode, on a RequestBean.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class ModePacket extends RequestBean
{
    String title;
    /**
     * Both bytes read 0 until set and accept any value from -128 to 127; no set of allowed codes
     * is checked here, and setTitle stores null as given.
     */
    byte kind;
    byte mode;
    
    public ModePacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setMode(final byte mode)
    {
        this.mode = mode;
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
    
    public void setKind(final byte kind)
    {
        this.kind = kind;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public byte getMode()
    {
        return mode;
    }
    
    public byte getKind()
    {
        return kind;
    }
    
}
