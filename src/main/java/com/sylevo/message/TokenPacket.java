/*
 * Carries a single token string on a RequestBean; setToken stores it as given with no format
 * check, and getToken returns it, or null if never set.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class TokenPacket extends RequestBean
{
    String token;
    
    public TokenPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setToken(final String token)
    {
        this.token = token;
    }
    
    public String getToken()
    {
        return token;
    }
    
}
