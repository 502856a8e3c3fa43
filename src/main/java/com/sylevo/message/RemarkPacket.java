/*
 * Carries one remark string on a RequestBean; getRemark returns the last value passed to
 * setRemark, or null before any call.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class RemarkPacket extends RequestBean
{
    String remark;
    
    public RemarkPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setRemark(final String remark)
    {
        this.remark = remark;
    }
    
    public String getRemark()
    {
        return remark;
    }
    
}
