/*
 * A request bean holding a minimum and a maximum int. The setters do not compare them, so a
 * minimum above the maximum is kept as given. The constructor forwards handler, client info and
 * offset to RequestBean.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

public class RangePacket extends RequestBean {
	int minValue;
	int maxValue;

	public RangePacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}

	public void setMinValue(int minValue) {
		this.minValue = minValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	public int getMinValue() {
		return minValue;
	}

	public int getMaxValue() {
		return maxValue;
	}
}
