package com.sylevo.caibo.model;

import com.sylevo.caibo.db.OrderList;
import java.util.ArrayList;

/**
 * A page of orders: their count and the orders.
 */
public class OrderListResponse {
	public int count;
	public ArrayList<OrderList> orders = new ArrayList<OrderList>();
}
