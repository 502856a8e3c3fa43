package com.sylevo.net.response;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One joint purchase of reply 1576: time, scheme id, lottery, play type, issue, the amount the user
 * put in, the scheme's state and its prize; isTitle marks the date rows the screen inserts.
 */
public class HeMaiItem {
	public String time;
	public String projectId;
	public String lotteryId;
	public String playType;
	public String issue;
	public String betMoney;
	public String state;
	public String winAmount;
	public boolean isTitle;

	public static HeMaiItem parse(DataInputStream dis) throws IOException {
		HeMaiItem item = new HeMaiItem();
		item.time = StreamUtil.readString(dis);
		item.projectId = StreamUtil.readString(dis);
		item.lotteryId = StreamUtil.readString(dis);
		item.playType = StreamUtil.readString(dis);
		item.issue = StreamUtil.readString(dis);
		item.betMoney = StreamUtil.readString(dis);
		item.state = StreamUtil.readString(dis);
		item.winAmount = StreamUtil.readString(dis);
		return item;
	}
}
