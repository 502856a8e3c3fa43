/*
 * Carries ten strings that name and place something, from name and alias through city, country and
 * postcode, on a RequestBean. Each setter overwrites one field and each getter returns it, with no
 * validation, trimming or format check, so a postcode may hold any text. Unset fields read as
 * null, and the accessors can be used in any order after construction.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class LocationPacket extends RequestBean
{
    /**
     * All ten fields are package-private, so other classes in this package may read or write them
     * without the accessors.
     */
    String name;
    String alias;
    String nick;
    String tag;
    String group;
    String zone;
    String region;
    String city;
    /**
     * Country and postcode are free text, and no consistency between city, region, zone and
     * country is checked.
     */
    String country;
    String postcode;
    
    public LocationPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setName(final String name)
    {
        this.name = name;
    }
    
    public void setAlias(final String alias)
    {
        this.alias = alias;
    }
    
    public void setNick(final String nick)
    {
        this.nick = nick;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setTag(final String tag)
    {
        this.tag = tag;
    }
    
    public String getAlias()
    {
        return alias;
    }
    
    public void setGroup(final String group)
    {
        this.group = group;
    }
    
    public String getNick()
    {
        return nick;
    }
    
    public void setPostcode(final String postcode)
    {
        this.postcode = postcode;
    }
    
    public String getTag()
    {
        return tag;
    }
    
    public void setCountry(final String country)
    {
        this.country = country;
    }
    
    public String getGroup()
    {
        return group;
    }
    
    public void setCity(final String city)
    {
        this.city = city;
    }
    
    public String getPostcode()
    {
        return postcode;
    }
    
    public void setRegion(final String region)
    {
        this.region = region;
    }
    
    public String getCountry()
    {
        return country;
    }
    
    public void setZone(final String zone)
    {
        this.zone = zone;
    }
    
    public String getCity()
    {
        return city;
    }
    
    public String getRegion()
    {
        return region;
    }
    
    public String getZone()
    {
        return zone;
    }
    
}
