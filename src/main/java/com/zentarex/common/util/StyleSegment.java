/*
 * One run of text with optional colour and size strings, built by StyledText's parser and read
 * when it sets spans; owner records the creating StyledText and is not read here.
 */
package com.zentarex.common.util;

class StyleSegment {
	
	final StyledText owner;
	
	String text;
	
	String color;
	
	String size;
	
	public StyleSegment(StyledText styledText) {
		super();
		this.owner = styledText;
	}

	public StyleSegment(StyledText styledText, String text) {
		owner = styledText;
		this.setText(text);
	}

	public String getColor() {
		return color;
	}

	public void setColor(String colo) {
		this.color = colo;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getText() {
		return text;
	}

	public void setText(String txt) {
		this.text = txt;
	}

}
