/*
 * A request bean carrying contact details as five strings and four byte codes, each with a setter
 * that stores the value and a getter that returns it unchanged. The constructor forwards handler,
 * client info and offset to RequestBean. The setters do no checking: a null or empty string is
 * stored as given. Unset strings stay null and unset bytes stay 0, so any checks must happen
 * before the setters are called.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

public class MatchBetPacket extends RequestBean {
	String name;
	String phone;
	String address;
	String zipCode;
	String email;
	byte flag;
	byte type;
	byte level;
	byte grade;
	public MatchBetPacket(MessageHandler handler, ClientInfo clientInfo,
			short offset) {
		super(handler, clientInfo, offset);
	}
	public void setFlag(byte flag) {
		this.flag = flag;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setType(byte type) {
		this.type = type;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setLevel(byte level) {
		this.level = level;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getName() {
		return name;
	}
	public void setGrade(byte grade) {
		this.grade = grade;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public String getPhone() {
		return phone;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getAddress() {
		return address;
	}
	public String getZipCode() {
		return zipCode;
	}
	public String getEmail() {
		return email;
	}
	public byte getFlag() {
		return flag;
	}
	public byte getType() {
		return type;
	}
	public byte getLevel() {
		return level;
	}
	public byte getGrade() {
		return grade;
	}
}
