/*
 * Inflates a whole gzip byte array in memory, copying 4 KB chunks to the output until the stream
 * reports its end.
 */
package com.zentarex.common.net.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtil {

	public static byte[] decompress(byte[] data) throws IOException {
		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		try {
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			// Closed in finally so the inflater is released even when a read throws.
			in.close();
		}
		return out.toByteArray();
	}
}
