/*
 * Decodes reply 2579 as three strings (return code, content and an extra value), with no leading
 * time string. A null stream is logged and gives null. Other ids give an object whose fields are
 * null. The stream is not closed here.
 */
package com.sylevo.caibo.model;

import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

public class ReturnResult {
	String returnCode;
	String returnContent;
	String extra;

	public static ReturnResult parse(DataInputStream dis, short id) {
		ReturnResult btm = null;
		if (dis == null) {
			Logger.debug("dis", "dis" + dis);
		} else {
			try {
				btm = new ReturnResult();
				switch (id) {
				case 2579:
					btm.returnCode = StreamUtil.readString(dis);
					btm.returnContent = StreamUtil.readString(dis);
					btm.extra = StreamUtil.readString(dis);
					Logger.debug("返回码", "" + btm.returnCode);
					Logger.debug("返回内容", "" + btm.returnContent);
					break;
				}
			} catch (Exception e) {
				btm = null;
				e.printStackTrace();
			}
		}
		return btm;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public String getReturnContent() {
		return returnContent;
	}
}
