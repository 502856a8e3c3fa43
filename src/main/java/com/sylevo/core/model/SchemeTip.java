package com.sylevo.core.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;

/**
 * Reply 1623: the tip shown before a bet. After the reply id come the system time, the tip text, its type and the show flag ("1" shows it).
 */
public class SchemeTip {
	public String systemTime;
	public String tipText;
	public byte tipType;
	public String showFlag;

	/**
	 * Returns null when the stream ends early.
	 */
	public static SchemeTip parse(DataInputStream dis, short id) {
		SchemeTip result = new SchemeTip();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.tipText = StreamUtil.readString(dis);
			result.tipType = dis.readByte();
			result.showFlag = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
