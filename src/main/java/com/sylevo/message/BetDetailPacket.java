/*
 * A request bean carrying an order number, order time, pay type, status byte and remark. The
 * constructor hands handler, client info and offset to RequestBean, and each setter and getter
 * only stores or returns its field. Strings stay null and status 0 until set.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

public class BetDetailPacket extends RequestBean {
	String orderNo;
	String orderTime;
	String payType;
	byte status;
	String remark;

	public BetDetailPacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}

	public void setStatus(byte status) {
		this.status = status;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getPayType() {
		return payType;
	}

	public byte getStatus() {
		return status;
	}

	public String getRemark() {
		return remark;
	}
}
