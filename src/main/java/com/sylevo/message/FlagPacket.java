/*
 * Carries a name, a note and three byte values on a RequestBean.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class FlagPacket extends RequestBean
{
    String name;
    /**
     * There is no setter for note, so it stays null until getNote runs or other code in this
     * package assigns it.
     */
    String note;
    byte flag;
    byte size;
    byte level;
    
    public FlagPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setFlag(final byte flag)
    {
        this.flag = flag;
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    public void setSize(final byte size)
    {
        this.size = size;
    }
    
    public void setLevel(final byte level)
    {
        this.level = level;
    }
    
    public String getName()
    {
        return name;
    }
    
    public byte getFlag()
    {
        return flag;
    }
    
    public String getNote()
    {
        // Replaces a null note with "" and stores it, so this getter never returns null, and the
        // first call writes the field.
        if (note == null) {
            note = "";
        }
        return note;
    }
    
    public byte getSize()
    {
        return size;
    }
    
    public byte getLevel()
    {
        return level;
    }
    
    
}
