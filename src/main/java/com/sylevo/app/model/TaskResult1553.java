package com.sylevo.app.model;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * Reply 1553 (UnionPay voice call-back recharge order): after the reply id come the system time, a
 * result code (0 = the bank will call the user back) and the server's message.
 */
public class TaskResult1553 {
	public String systemTime;
	public byte code;
	public String message;

	/**
	 * Returns null when the stream ends early.
	 */
	public static TaskResult1553 parse(DataInputStream dis, short id) {
		TaskResult1553 result = new TaskResult1553();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.code = dis.readByte();
			result.message = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
