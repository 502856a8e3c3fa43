/*
 * Decodes one bet record from a data stream and exposes its fields to list screens. parse reads 32
 * strings, two ints and one boolean in a fixed order. That order must match the sender's layout
 * field by field, because one missing or extra read shifts every later value. parse throws
 * IOException rather than returning null, so the caller reading a list decides what a short stream
 * means. parseStatus is a separate helper that splits "code|text" status values.
 */
package com.sylevo.caibo.model;

import com.zentarex.common.util.StreamUtil;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One bet record (replies 1570 / 1580 and the joint-purchase lists). isTitle and isDateHeader mark the date rows the screens insert.
 */
public class BetRecord implements java.io.Serializable {
	public String orderId;
	public String projectId;
	public String recordId;
	public String lotteryId;
	public String lotteryCode;
	public String lotteryName;
	public String playType;
	public String issue;
	public String week;
	public String date;
	public String createTime;
	public String betTime;
	public String betMoney;
	public String expendMoney;
	public String amountText;
	public String winAmount;
	public String winMoney;
	public String bonus;
	public String bonusType;
	public String status;
	public String buyStatus;
	public String chaseStatus;
	public String lockStatus;
	public int lockFlag;
	public String progress;
	public String total;
	public String buyType;
	public String buyer;
	public String guaranteeFlag;
	public String plusAwardFlag;
	public String secretFlag;
	public String ticketState;
	public String prizeState;
	public int voiceLength;
	public boolean isHidden;
	/**
	 * parse never sets this, so a record read from the stream always has it false.
	 */
	public boolean isTitle;
	/**
	 * Also never set by parse: every parsed record reports false from isDateHeader().
	 */
	public boolean isDateHeader;

	public String getOrderId() {
		return orderId;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getLotteryId() {
		return lotteryId;
	}

	public String getLotteryName() {
		return lotteryName;
	}

	public String getPlayType() {
		return playType;
	}

	public String getIssue() {
		return issue;
	}

	public String getWeek() {
		return week;
	}

	public String getDate() {
		return date;
	}

	public String getExpendMoney() {
		return expendMoney;
	}

	public String getBonus() {
		return bonus;
	}

	public String getBonusType() {
		return bonusType;
	}

	public String getBuyStatus() {
		return buyStatus;
	}

	public String getChaseStatus() {
		return chaseStatus;
	}

	public String getLockStatus() {
		return lockStatus;
	}

	public int getLockFlag() {
		return lockFlag;
	}

	public String getProgress() {
		return progress;
	}

	public String getTotal() {
		return total;
	}

	public boolean isDateHeader() {
		return isDateHeader;
	}

	/**
	 * Splits a status field "code|text" into {code, text}; without a "|" both parts are the
	 * whole value, and null gives {"", ""}.
	 */
	public static String[] parseStatus(String status) {
		if (status == null) {
			return new String[] { "", "" };
		}
		// Only the first bar counts: "3|Won" gives {"3", "Won"}, "a|b|c" gives {"a", "b|c"}, and
		// "Won" gives {"Won", "Won"}.
		int bar = status.indexOf('|');
		return bar < 0 ? new String[] { status, status }
				: new String[] { status.substring(0, bar), status.substring(bar + 1) };
	}

	public static BetRecord parse(DataInputStream dis) throws IOException {
		BetRecord item = new BetRecord();
		// The reads below follow the wire order. Moving, adding or dropping a line misaligns every
		// field that follows it.
		item.orderId = StreamUtil.readString(dis);
		item.projectId = StreamUtil.readString(dis);
		item.recordId = StreamUtil.readString(dis);
		item.lotteryId = StreamUtil.readString(dis);
		item.lotteryCode = StreamUtil.readString(dis);
		item.lotteryName = StreamUtil.readString(dis);
		item.playType = StreamUtil.readString(dis);
		item.issue = StreamUtil.readString(dis);
		item.week = StreamUtil.readString(dis);
		item.date = StreamUtil.readString(dis);
		item.createTime = StreamUtil.readString(dis);
		item.betTime = StreamUtil.readString(dis);
		item.betMoney = StreamUtil.readString(dis);
		item.expendMoney = StreamUtil.readString(dis);
		item.amountText = StreamUtil.readString(dis);
		item.winAmount = StreamUtil.readString(dis);
		item.winMoney = StreamUtil.readString(dis);
		item.bonus = StreamUtil.readString(dis);
		item.bonusType = StreamUtil.readString(dis);
		item.status = StreamUtil.readString(dis);
		item.buyStatus = StreamUtil.readString(dis);
		item.chaseStatus = StreamUtil.readString(dis);
		item.lockStatus = StreamUtil.readString(dis);
		// Read as a 4-byte int between strings, not as a string, so its type here must match the
		// sender's.
		item.lockFlag = dis.readInt();
		item.progress = StreamUtil.readString(dis);
		item.total = StreamUtil.readString(dis);
		item.buyType = StreamUtil.readString(dis);
		item.buyer = StreamUtil.readString(dis);
		item.guaranteeFlag = StreamUtil.readString(dis);
		item.plusAwardFlag = StreamUtil.readString(dis);
		item.secretFlag = StreamUtil.readString(dis);
		item.ticketState = StreamUtil.readString(dis);
		item.prizeState = StreamUtil.readString(dis);
		// Another 4-byte int, followed by a single boolean byte, ends the record. The next record
		// in a list starts right after it.
		item.voiceLength = dis.readInt();
		item.isHidden = dis.readBoolean();
		return item;
	}
}
