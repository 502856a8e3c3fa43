package com.sylevo.protocol.response;

import com.sylevo.protocol.data.YhmItem;

import java.util.ArrayList;

/**
 * Reply 1635: the user's coupons (how many in all, and one page of them), ordered by minimum
 * amount from the largest to the smallest.
 */
public class YhmListResponse {
	public String systemTime;
	public int totalCount;
	public ArrayList<YhmItem> items = new ArrayList<YhmItem>();
}
