package com.sylevo.caibo.db;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;

/**
 * The identity bound to the account: real name and ID number.
 */
public class BangDing_YanZhengList {
	public byte code;

	public String realName;

	public String idNumber;

	/**
	 * Reads string systemTime, byte code and, for code 0, the strings realName and idNumber. Null
	 * dis or a failed read gives null.
	 */
	public static BangDing_YanZhengList parse(DataInputStream dis, short id) {
		BangDing_YanZhengList list = null;
		if (dis != null) {
			try {
				list = new BangDing_YanZhengList();
				StreamUtil.readString(dis);
				list.code = dis.readByte();
				if (list.code == 0) {
					list.realName = StreamUtil.readString(dis);
					list.idNumber = StreamUtil.readString(dis);
				}
			} catch (Exception e) {
				list = null;
				e.printStackTrace();
			}
		}
		return list;
	}
}
