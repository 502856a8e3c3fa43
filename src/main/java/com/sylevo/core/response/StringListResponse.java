package com.sylevo.core.response;

import java.util.ArrayList;

/**
 * A list of texts.
 */
public class StringListResponse {
	public ArrayList<String> items = new ArrayList<String>();
}
