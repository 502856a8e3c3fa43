/*
 * Carries a text string with a mode byte on a RequestBean.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class TextModePacket extends RequestBean
{
    String text;
    /**
     * Mode reads 0 until setMode runs, so an unset mode looks the same as an explicit 0, and the
     * text is not checked against it.
     */
    byte mode;
    
    public TextModePacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setMode(final byte mode)
    {
        this.mode = mode;
    }
    
    public void setText(final String text)
    {
        this.text = text;
    }
    
    public String getText()
    {
        return text;
    }
    
    public byte getMode()
    {
        return mode;
    }
    
}
