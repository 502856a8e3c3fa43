/*
 * Carries one label string on a RequestBean, which is null until setLabel runs.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class SingleLabelPacket extends RequestBean
{
    /**
     * This field is private, unlike the fields of most other packets in this package, so the
     * accessors are the only way to reach it.
     */
    private String label;
    
    public SingleLabelPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setLabel(final String label)
    {
        this.label = label;
    }
    
    public String getLabel()
    {
        return label;
    }
    
}
