/*
 * Carries a title with two short values, code and level, on a RequestBean; setters overwrite them
 * and getters return them.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class TitleCodeLevelPacket extends RequestBean
{
    String title;
    /**
     * Both shorts read 0 until set and hold -32768 to 32767, so a cast of 32768 wraps to -32768.
     */
    short code;
    short level;
    
    public TitleCodeLevelPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
    
    public void setCode(final short code)
    {
        this.code = code;
    }
    
    public void setLevel(final short level)
    {
        this.level = level;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public short getCode()
    {
        return code;
    }
    
    public short getLevel()
    {
        return level;
    }
    
}
