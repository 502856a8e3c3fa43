package com.sylevo.core.model;

import android.content.Context;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.io.FileOutputStream;

/**
 * Reply 1572 (voice uploaded) and 1573 (voice downloaded). After the reply id come the system time
 * and the message; 1572 then carries the id the server gave the voice, 1573 an int length and the
 * voice bytes, which are saved to the file the request named.
 */
public class VoiceUploadResult {
	private String systemTime;
	private String message;
	private String data;
	private String fileName;

	public String getMessage() {
		return message;
	}

	public String getData() {
		return data;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Returns null when the stream ends early.
	 */
	public static VoiceUploadResult parse(DataInputStream dis, short id) {
		VoiceUploadResult result = new VoiceUploadResult();
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.message = StreamUtil.readString(dis);
			result.data = StreamUtil.readString(dis);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}

	/**
	 * Saves the voice to filePath; null when the stream ends early or the file cannot be written.
	 */
	public static VoiceUploadResult parse(DataInputStream dis, short id, String filePath, Context context) {
		VoiceUploadResult result = new VoiceUploadResult();
		FileOutputStream out = null;
		try {
			result.systemTime = StreamUtil.readString(dis);
			result.message = StreamUtil.readString(dis);
			byte[] voice = new byte[dis.readInt()];
			dis.readFully(voice);
			out = new FileOutputStream(filePath);
			out.write(voice);
			result.fileName = filePath;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
}
