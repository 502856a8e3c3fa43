/*
 * Carries three strings, a code, a message and a detail, on top of the RequestBean state; setters
 * store values unchanged and getters return them, or null if never set.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class CodeMessagePacket extends RequestBean
{
    /**
     * The code is kept as text rather than a number, so a value like "007" keeps its leading
     * zeros.
     */
    String code;
    String message;
    String detail;
    
    public CodeMessagePacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setCode(final String code)
    {
        this.code = code;
    }
    
    public void setMessage(final String message)
    {
        this.message = message;
    }
    
    public void setDetail(final String detail)
    {
        this.detail = detail;
    }
    
    public String getCode()
    {
        return code;
    }
    
    public String getMessage()
    {
        return message;
    }
    
    public String getDetail()
    {
        return detail;
    }
    
}
