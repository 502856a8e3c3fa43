/*
 * A request bean holding paging values, mode, flag and code numbers, and five strings, with a
 * plain setter and getter for each. The constructor passes handler, client info and offset to
 * RequestBean. Unset numbers stay 0 and unset strings stay null.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

public class DetailPacket extends RequestBean {
	byte mode;
	/**
	 * This int offset is separate from the short offset given to the constructor: setOffset and
	 * getOffset touch only this field, never the value passed to the superclass.
	 */
	int offset;
	int count;
	byte flag;
	short code;
	String subject;
	String channel;
	String target;
	String source;
	String text;
	public DetailPacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}
	public void setMode(byte mode) {
		this.mode = mode;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setCode(short code) {
		this.code = code;
	}
	public void setFlag(byte flag) {
		this.flag = flag;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getText() {
		return text;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public int getCount() {
		return count;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public int getOffset() {
		return offset;
	}
	public String getSubject() {
		return subject;
	}
	public String getChannel() {
		return channel;
	}
	public String getSource() {
		return source;
	}
	public String getTarget() {
		return target;
	}
	public byte getMode() {
		return mode;
	}
	public byte getFlag() {
		return flag;
	}
	public short getCode() {
		return code;
	}
}
