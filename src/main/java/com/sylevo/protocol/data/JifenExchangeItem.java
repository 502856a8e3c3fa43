package com.sylevo.protocol.data;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One exchange offer of reply 1611: its value text ("name|amount|unit" for lottery money), the points it costs and how often the user has exchanged it.
 */
public class JifenExchangeItem {
	public String value;
	public String points;
	public String exchangeCount;

	public String getValue() {
		return value;
	}

	public String getPoints() {
		return points;
	}

	public String getExchangeCount() {
		return exchangeCount;
	}

	public void setExchangeCount(String exchangeCount) {
		this.exchangeCount = exchangeCount;
	}

	public static JifenExchangeItem parse(DataInputStream dis) throws IOException {
		JifenExchangeItem item = new JifenExchangeItem();
		item.value = StreamUtil.readString(dis);
		item.points = StreamUtil.readString(dis);
		item.exchangeCount = StreamUtil.readString(dis);
		return item;
	}
}
