/*
 * SAX handler that builds a list of CityInfo from XML. In that XML each city element holds a key
 * naming it and an array of string elements listing its areas. Flags track whether parsing is
 * inside a city, array or string, and text is buffered only inside a city; each end tag takes the
 * buffered text and clears it. The list is created in startDocument, so getCities returns null
 * before parsing begins.
 */
package com.sylevo.caibo.activity;

import java.util.ArrayList;
import java.util.List;

import com.sylevo.caibo.CityInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CityXmlHandler extends DefaultHandler {
	
	private List<CityInfo> cities;
	private CityInfo currentCity;
	private String currentKey;
	int nestingLevel = 0;
	private boolean insideCity = false;
	private boolean insideKey = false;
	private boolean insideArray = false;
	private boolean insideString = false;
	private StringBuffer textBuffer = new StringBuffer();
	
	public List<CityInfo> getCities()
	{
		return cities;
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if(insideCity)
		{
			textBuffer.append(ch, start, length);
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if(localName.equals("city"))
		{
			insideCity = false;
			// The city is appended at its end tag, after its name and areas have been set.
			cities.add(currentCity);
		}		
		else if(localName.equals("key"))
		{
			if(insideCity)
			{
				// The same trimmed key text becomes both the city name and currentKey; for example
				// " Xian " gives "Xian".
				currentCity.setName(textBuffer.toString().trim());				
				currentKey = textBuffer.toString().trim();
				textBuffer.setLength(0);
				insideKey = false;
			}
		}
		else if(localName.equals("array"))
		{
			if(insideCity)
			{
				insideArray = false;
				// Text left between the last string and the array end tag is dropped here, so it
				// does not join the next key's text.
				textBuffer.setLength(0);
			}
		}
		else if(localName.equals("string"))
		{
			if(insideCity)
			{
				if(insideArray)
				{
					currentCity.addArea(textBuffer.toString().trim());
					textBuffer.setLength(0);
					insideString = false;
				}
			}
		}
	}

	@Override
	public void startDocument() throws SAXException {
		cities = new ArrayList<CityInfo>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if(localName.equals("city"))
		{
			insideCity = true;
			currentCity = new CityInfo();
		}
		else if(localName.equals("key"))
		{
			if(insideCity)
			{
				insideKey = true;
			}
		}
		else if(localName.equals("array"))
		{
			if(insideCity)
			{
				insideArray = true;
			}
		}
		else if(localName.equals("string"))
		{
			if(insideCity)
			{
				if(insideArray)
				{
					insideString = true;
				}
			}
		}
	}
}
