package com.sylevo.caibo.model;

import com.sylevo.caibo.db.FlowListItem;
import java.util.ArrayList;

/**
 * The mobile data packages offered for sale.
 */
public class FlowListResult {
	public ArrayList<FlowListItem> items = new ArrayList<FlowListItem>();
}
