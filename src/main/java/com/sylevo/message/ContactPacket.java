/*
 * Holds a person's contact details, eight strings plus a gender byte and an age byte, on top of a
 * RequestBean. Each setter overwrites one field without validation and each getter returns it, so
 * unset strings read as null and unset bytes as 0. The accessors are independent and may be called
 * in any order after construction.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class ContactPacket extends RequestBean
{
    /**
     * These package-private fields can also be set directly by other classes in the same package,
     * bypassing the setters.
     */
    String firstName;
    String lastName;
    String city;
    String street;
    String phone;
    String email;
    String website;
    String fax;
    /**
     * Gender is stored as a raw byte, and the class attaches no meaning to its values.
     */
    byte gender;
    /**
     * Age is a signed byte covering -128 to 127, so (byte) 130 is stored and returned as -126.
     */
    byte age;
    
    public ContactPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setGender(final byte gender)
    {
        this.gender = gender;
    }
    
    public void setEmail(final String email)
    {
        this.email = email;
    }
    
    public void setAge(final byte age)
    {
        this.age = age;
    }
    
    public void setPhone(final String phone)
    {
        this.phone = phone;
    }
    
    public void setFirstName(final String firstName)
    {
        this.firstName = firstName;
    }
    
    public String getEmail()
    {
        return email;
    }
    
    public void setLastName(final String lastName)
    {
        this.lastName = lastName;
    }
    
    public String getPhone()
    {
        return phone;
    }
    
    public void setCity(final String city)
    {
        this.city = city;
    }
    
    public String getFirstName()
    {
        return firstName;
    }
    
    public void setStreet(final String street)
    {
        this.street = street;
    }
    
    public String getLastName()
    {
        return lastName;
    }
    
    public void setWebsite(final String website)
    {
        this.website = website;
    }
    
    public String getCity()
    {
        return city;
    }
    
    public void setFax(final String fax)
    {
        this.fax = fax;
    }
    
    public String getStreet()
    {
        return street;
    }
    
    public byte getGender()
    {
        return gender;
    }
    
    public byte getAge()
    {
        return age;
    }
    
    public String getWebsite()
    {
        return website;
    }
    
    public String getFax()
    {
        return fax;
    }
    
}
