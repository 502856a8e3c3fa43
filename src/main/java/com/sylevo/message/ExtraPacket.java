/*
 * Holds two bytes and two strings on a RequestBean, with setters for kind, mode and label.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class ExtraPacket extends RequestBean
{
    byte kind;
    byte mode;
    String label;
    String extra;
    
    public ExtraPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
        // Starting extra at "" makes getExtra return an empty string rather than null; the class
        // has no setter for it, so only code in this package that writes the field directly can
        // change it.
        extra = "";
    }
    
    public void setKind(final byte kind)
    {
        this.kind = kind;
    }
    
    public void setLabel(final String label)
    {
        this.label = label;
    }
    
    public void setMode(final byte mode)
    {
        this.mode = mode;
    }
    
    public byte getKind()
    {
        return kind;
    }
    
    public byte getMode()
    {
        return mode;
    }
    
    public String getLabel()
    {
        return label;
    }
    
    public String getExtra()
    {
        return extra;
    }
    
}
