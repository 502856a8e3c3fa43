package com.sylevo.app.model;

import com.sylevo.caibo.db.MyOrder;
import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1557: the steps an order went through. After the reply id come the system time, a short
 * count and per step the user name, description, time, status code and status text.
 */
public class OrderStatusResult {
	public String systemTime;
	public ArrayList<MyOrder> orders = new ArrayList<MyOrder>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static OrderStatusResult parse(DataInputStream dis, short id) {
		OrderStatusResult result = new OrderStatusResult();
		try {
			result.systemTime = StreamUtil.readString(dis);
			int count = dis.readShort();
			for (int i = 0; i < count; i++) {
				MyOrder order = new MyOrder();
				order.username = StreamUtil.readString(dis);
				order.discription = StreamUtil.readString(dis);
				order.creatTime = StreamUtil.readString(dis);
				order.status = StreamUtil.readString(dis);
				order.status_m = StreamUtil.readString(dis);
				result.orders.add(order);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
