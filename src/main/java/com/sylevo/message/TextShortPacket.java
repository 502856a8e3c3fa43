/*
 * Carries a name and a description with two short values, code and flags, on a RequestBean;
 * setters store them and getters return them unchanged.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class TextShortPacket extends RequestBean
{
    String name;
    String description;
    /**
     * Shorts span -32768 to 32767, so (short) 40000 is stored as -25536; both shorts read 0 until
     * set.
     */
    short code;
    /**
     * Flags is a plain short, and no bit tests or masks are applied to it here.
     */
    short flags;
    
    public TextShortPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    public void setCode(final short code)
    {
        this.code = code;
    }
    
    public void setDescription(final String description)
    {
        this.description = description;
    }
    
    public void setFlags(final short flags)
    {
        this.flags = flags;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getDescription()
    {
        return description;
    }
    
    public short getCode()
    {
        return code;
    }
    
    public short getFlags()
    {
        return flags;
    }
    
}
