/*
 * Carries a subject and a body string on a RequestBean; setters store each unchanged and getters
 * return it.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class SubjectBodyPacket extends RequestBean
{
    /**
     * Both start null, and an empty subject or body is stored as given with no check.
     */
    String subject;
    String body;
    
    public SubjectBodyPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setSubject(final String subject)
    {
        this.subject = subject;
    }
    
    public void setBody(final String body)
    {
        this.body = body;
    }
    
    public String getSubject()
    {
        return subject;
    }
    
    public String getBody()
    {
        return body;
    }
    
}
