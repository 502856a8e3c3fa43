package com.sylevo.model.scheme;

/**
 * A scheme's id and bet content.
 */
public class SchemeDetail {
	public String betContent;
	public String schemeId;
}
