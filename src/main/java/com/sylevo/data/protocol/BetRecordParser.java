/*
 * Reads the detail of one bet from a binary reply into public string fields: parse reads each
 * field with StreamUtil.readString in a fixed order, then a short count followed by that many bet
 * content texts. Callers get either a fully read object or null, never a partly filled one,
 * because any exception during reading throws the result away.
 */
package com.sylevo.data.protocol;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reply 1571 / 1650: the detail of one bet (project). After the reply id come the system time and the fields in the order below; betContents is a short count and that many texts.
 */
public class BetRecordParser implements java.io.Serializable {
	public String systemTime;
	public String projectId;
	public String projectNo;
	public String lotteryId;
	public String playType;
	public String issue;
	public String betWay;
	public String passType;
	public String mixPassType;
	public String multiple;
	public String betCount;
	public String betMoney;
	public String submitTime;
	public String endTime;
	public String dateTime;
	public String drawCountdown;
	public String drawnFlag;
	public String drawNumber;
	public String luckyBlue;
	public String winStatus;
	public String winMoney;
	public String expectedBonus;
	public String initiatorName;
	public String optimizeType;
	public String bonusOptData;
	public String scoreLiveFlag;
	public String singleUploadContent;
	public String tipMessage;
	public String orderNo;
	public String orderType;
	public String playName;
	public String matchInfo;
	public String homeAndAway;
	/**
	 * Starts empty so it is never null, even when the count read from the stream is zero.
	 */
	public ArrayList<String> betContents = new ArrayList<String>();

	/**
	 * Returns null when the stream ends early.
	 */
	public static BetRecordParser parse(DataInputStream dis, short id) {
		// The object is built before reading so each field can be set as soon as it is read; it
		// leaves the method only if every read succeeds.
		BetRecordParser result = new BetRecordParser();
		try {
			// The reads must follow the wire order exactly: inserting, dropping or swapping one
			// call shifts every later field onto the wrong data.
			result.systemTime = StreamUtil.readString(dis);
			result.projectId = StreamUtil.readString(dis);
			result.projectNo = StreamUtil.readString(dis);
			result.lotteryId = StreamUtil.readString(dis);
			result.playType = StreamUtil.readString(dis);
			result.issue = StreamUtil.readString(dis);
			result.betWay = StreamUtil.readString(dis);
			result.passType = StreamUtil.readString(dis);
			result.mixPassType = StreamUtil.readString(dis);
			result.multiple = StreamUtil.readString(dis);
			result.betCount = StreamUtil.readString(dis);
			result.betMoney = StreamUtil.readString(dis);
			result.submitTime = StreamUtil.readString(dis);
			result.endTime = StreamUtil.readString(dis);
			result.dateTime = StreamUtil.readString(dis);
			result.drawCountdown = StreamUtil.readString(dis);
			result.drawnFlag = StreamUtil.readString(dis);
			result.drawNumber = StreamUtil.readString(dis);
			result.luckyBlue = StreamUtil.readString(dis);
			result.winStatus = StreamUtil.readString(dis);
			result.winMoney = StreamUtil.readString(dis);
			result.expectedBonus = StreamUtil.readString(dis);
			result.initiatorName = StreamUtil.readString(dis);
			result.optimizeType = StreamUtil.readString(dis);
			result.bonusOptData = StreamUtil.readString(dis);
			result.scoreLiveFlag = StreamUtil.readString(dis);
			result.singleUploadContent = StreamUtil.readString(dis);
			result.tipMessage = StreamUtil.readString(dis);
			result.orderNo = StreamUtil.readString(dis);
			result.orderType = StreamUtil.readString(dis);
			result.playName = StreamUtil.readString(dis);
			result.matchInfo = StreamUtil.readString(dis);
			result.homeAndAway = StreamUtil.readString(dis);
			// The count is a signed 16-bit value read once before the loop; zero or a negative
			// count leaves betContents empty, and a count of 3 reads three more strings.
			for (int i = 0, n = dis.readShort(); i < n; i++) {
				result.betContents.add(StreamUtil.readString(dis));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return result;
	}
}
