/*
 * Plain holder for one FAQ entry's title and content text, plus the HelpActivity it was created
 * with; title and content stay null until they are set.
 */
package com.sylevo.caibo.activity;

class HelpFaqItem {
	String title;
	String content;
	HelpFaqItem(final HelpActivity activity){
		this.activity = activity;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle( String title ) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent( String content ) {
		this.content = content;
	}
	final HelpActivity activity;
}
