/*
 * Carries a name, a flag byte, a level byte and a remark string. The setters store each value as
 * given, and the getters hand it back unchanged.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1228; PacketFactory fills it through the setters.
 */
public class NameFlagLevelPacket extends RequestBean {
	String name;
	/**
	 * Both bytes start at 0 and take -128 to 127, so wider values must be cast by the caller.
	 */
	byte flag;
	byte level;
	String remark;

	public NameFlagLevelPacket(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public byte getFlag() {
		return flag;
	}

	public void setLevel(byte level) {
		this.level = level;
	}

	public byte getLevel() {
		return level;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}
}
