/*
 * Carries one summary string on a RequestBean; getSummary returns the last value passed to
 * setSummary, or null if there was none.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class SummaryPacket extends RequestBean
{
    String summary;
    
    public SummaryPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setSummary(final String summary)
    {
        this.summary = summary;
    }
    
    public String getSummary()
    {
        return summary;
    }
    
}
