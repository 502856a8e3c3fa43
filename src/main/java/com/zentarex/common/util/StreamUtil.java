package com.zentarex.common.util;

import java.io.DataInputStream;
import java.io.IOException;

public class StreamUtil {

	/**
	 * A protocol string: unsigned 2-byte length (big-endian), then that many bytes of UTF-8.
	 */
	public static String readString(DataInputStream in) throws IOException {
		int length = in.readUnsignedShort();
		byte[] bytes = new byte[length];
		in.readFully(bytes);
		return new String(bytes, "UTF-8");
	}
}
