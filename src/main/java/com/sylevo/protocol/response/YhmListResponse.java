package com.sylevo.protocol.response;

import com.sylevo.protocol.data.YhmItem;

import java.util.ArrayList;

/**
 * Reply 1635: the coupons the user can use on a recharge, ordered by minimum amount from the
 * largest to the smallest.
 */
public class YhmListResponse {
	public String systemTime;
	public ArrayList<YhmItem> items = new ArrayList<YhmItem>();
}
