package com.sylevo.app.model;

import com.sylevo.app.bean.DetailItem;
import java.util.HashMap;
import java.util.Map;

/**
 * The reply-1559 details collected under the keys of their requests.
 */
public class DetailCollection {
	public Map<String, DetailItem> items = new HashMap<String, DetailItem>();

	public Map<String,DetailItem> getItems() {
		return items;
	}
}
