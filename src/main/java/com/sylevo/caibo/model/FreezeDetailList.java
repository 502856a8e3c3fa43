/*
 * Decodes reply 2421, a page of frozen-funds records: a logged time string, two shorts for page
 * count and current page, a byte count, then that many FreezeDetail records from the same stream.
 * The stream is never closed here. It returns a non-null list even on a wrong id or a read error,
 * holding the records read so far.
 */
package com.sylevo.caibo.model;

import com.zentarex.common.util.log.Logger;
import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreezeDetailList implements Serializable{
	public short pageCount;
	public short returnCount;
	public List<FreezeDetail> details = new ArrayList<FreezeDetail>();

	public static FreezeDetailList parse(DataInputStream dis, short id) {
		FreezeDetailList list = null;
		if (dis != null) {
			list = new FreezeDetailList();
			try {
				if (id == 2421) {
					Logger.debug("FreezeDetailList", "id:" + id);
					Logger.debug("FreezeDetailList", "systemTime:" + StreamUtil.readString(dis));
					list.pageCount = dis.readShort();
					Logger.debug("FreezeDetailList", "pageCount:"
							+ list.pageCount);
					short currentPage = dis.readShort();
					Logger.debug("FreezeDetailList", "currentPage:"
							+ currentPage);
					// The byte is signed, so a count above 127 arrives negative; for example 0xFF
					// gives -1 and the loop reads nothing.
					list.returnCount = (short) dis.readByte();
					Logger.debug("FreezeDetailList", "returnCount:"
							+ list.returnCount);
					for (int i = 0; i < list.returnCount; i++) {
						FreezeDetail detail = FreezeDetail.parse(dis);
						if (detail == null) {
							break;
						}
						list.details.add(detail);
					}
				} else {
					Logger.debug("FreezeDetailList", "error id:" + id);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
