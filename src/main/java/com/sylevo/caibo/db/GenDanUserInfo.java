package com.sylevo.caibo.db;

import com.zentarex.common.util.StreamUtil;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the users following a scheme, with the total count.
 */
public class GenDanUserInfo {
	public int size;

	public List<GenDanUserXiangQing> gendanuserxiangqinglist = new ArrayList<GenDanUserXiangQing>();

	public static class GenDanUserXiangQing {
		public String username;
		public String nickname;
		public String canyufenshu;
		public String canyumoney;
		public String canyutime;
	}

	/**
	 * Reads string systemTime, int total, short count, then count users (strings username, nickname, shares, money, time). Null dis or a failed read
	 * gives null.
	 */
	public static GenDanUserInfo parse(DataInputStream dis, short id) {
		GenDanUserInfo info = null;
		if (dis != null) {
			try {
				info = new GenDanUserInfo();
				StreamUtil.readString(dis);
				info.size = dis.readInt();
				int count = dis.readShort();
				for (int i = 0; i < count; i++) {
					GenDanUserXiangQing user = new GenDanUserXiangQing();
					user.username = StreamUtil.readString(dis);
					user.nickname = StreamUtil.readString(dis);
					user.canyufenshu = StreamUtil.readString(dis);
					user.canyumoney = StreamUtil.readString(dis);
					user.canyutime = StreamUtil.readString(dis);
					info.gendanuserxiangqinglist.add(user);
				}
			} catch (Exception e) {
				info = null;
				e.printStackTrace();
			}
		}
		return info;
	}
}
