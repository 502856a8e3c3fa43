package com.sylevo.caibo.model;

/**
 * A result code and content text.
 */
public class ResultMessage {
	public String code;
	public String content;
}
