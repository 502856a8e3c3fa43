/*
 * Holds seven text fields describing a book on top of a RequestBean built from a handler, client
 * info and packet id. Each setter stores its argument as given and each getter returns the stored
 * value, so a getter called before its setter returns null.
 */
package com.sylevo.message;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.request.RequestBean;

public class BookPacket extends RequestBean
{
    /**
     * These fields are package-private, so other classes in com.sylevo.message can read or write
     * them without the accessors, and nothing here checks for null or empty strings.
     */
    String title;
    String author;
    String publisher;
    String genre;
    String edition;
    String language;
    String summary;
    
    public BookPacket(final MessageHandler handler, final ClientInfo info, final short packetId)
    {
        super(handler, info, packetId);
    }
    
    public void setLanguage(final String language)
    {
        this.language = language;
    }
    
    public void setTitle(final String title)
    {
        this.title = title;
    }
    
    public void setAuthor(final String author)
    {
        this.author = author;
    }
    
    public String getLanguage()
    {
        return language;
    }
    
    public void setPublisher(final String publisher)
    {
        this.publisher = publisher;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public void setGenre(final String genre)
    {
        this.genre = genre;
    }
    
    public String getAuthor()
    {
        return author;
    }
    
    public void setEdition(final String edition)
    {
        this.edition = edition;
    }
    
    public String getPublisher()
    {
        return publisher;
    }
    
    public void setSummary(final String summary)
    {
        this.summary = summary;
    }
    
    public String getGenre()
    {
        return genre;
    }
    
    public String getEdition()
    {
        return edition;
    }
    
    public String getSummary()
    {
        return summary;
    }
    
}
