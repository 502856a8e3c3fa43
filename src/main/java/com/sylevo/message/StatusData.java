/*
 * Holds the name, code and level a caller sets before the request goes out. Each setter only
 * stores its value, so a field left unset stays null or 0.
 */
package com.sylevo.message;

import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.request.RequestBean;

/**
 * Request packet sent under id 1635; PacketFactory fills it through the setters.
 */
public class StatusData extends RequestBean {
	String name;
	/**
	 * A short holds -32768 to 32767, and an int passed in needs a cast by the caller, which wraps:
	 * 40000 becomes -25536.
	 */
	short code;
	short level;

	public StatusData(MessageHandler handler, ClientInfo clientInfo, short requestId) {
		super(handler, clientInfo, requestId);
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setCode(short code) {
		this.code = code;
	}

	public short getCode() {
		return code;
	}

	public void setLevel(short level) {
		this.level = level;
	}

	public short getLevel() {
		return level;
	}
}
