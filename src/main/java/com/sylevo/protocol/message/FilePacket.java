/*
 * Holds three strings, two bytes and a File for the request. setFile keeps the File object as
 * given, so this class never opens, reads or checks the file itself.
 */
package com.sylevo.protocol.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;
import java.io.File;

/**
 * Request packet sent under id 1572; PacketFactory fills it through the setters.
 */
public class FilePacket extends RequestBean {
	String first;
	/**
	 * A byte ranges from -128 to 127.
	 */
	byte mode;
	/**
	 * Stays null until setFile is called, and the path is not tested for existence here.
	 */
	File file;
	byte flag;
	String second;
	String third;

	public FilePacket(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getFirst() {
		return first;
	}

	public void setMode(byte mode) {
		this.mode = mode;
	}

	public byte getMode() {
		return mode;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	public byte getFlag() {
		return flag;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getSecond() {
		return second;
	}

	public void setThird(String third) {
		this.third = third;
	}

	public String getThird() {
		return third;
	}
}
