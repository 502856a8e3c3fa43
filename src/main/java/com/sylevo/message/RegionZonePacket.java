/*
 * Carries region, zone and code strings on a RequestBean; each setter overwrites one value and
 * each getter returns it, or null if unset.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class RegionZonePacket extends RequestBean
{
    String region;
    String zone;
    /**
     * The code is text, so a code with leading zeros keeps its form, and no link to region or zone
     * is checked.
     */
    String code;
    
    public RegionZonePacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setRegion(final String region)
    {
        this.region = region;
    }
    
    public void setZone(final String zone)
    {
        this.zone = zone;
    }
    
    public void setCode(final String code)
    {
        this.code = code;
    }
    
    public String getRegion()
    {
        return region;
    }
    
    public String getZone()
    {
        return zone;
    }
    
    public String getCode()
    {
        return code;
    }
    
}
