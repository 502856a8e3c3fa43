package com.sylevo.core.bet;

import com.sylevo.betting.BetUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * One number-lottery ticket as the pick screens hand it to ShuzicaiConfirmActivity: the picked
 * rows (key 0.., each the numbers of a row as text), the bet way code ("01" single, "02" compound,
 * "03" dan-tuo; 快3/扑克 use their own codes), the text shown with it ("play name + 单式/复式/胆拖"),
 * the lottery's ticket type and the play type. The stake count is the one the screen showed when
 * it passed one, otherwise BetUtil counts it from the rows.
 */
public class BetTicket implements Serializable {
	private static final long serialVersionUID = 1L;

	static final String RED = "#e3393c";
	static final String BLUE = "#1f6dd6";

	private final HashMap<Integer, Vector<String>> rows;
	private final String betWayCode;
	private final String desc;
	private final byte ticketType;
	private final int playType;
	private int betCount = -1;

	public BetTicket(HashMap<Integer, Vector<String>> rows, String betWayCode, String desc, byte ticketType, int playType) {
		this.rows = rows == null ? new HashMap<Integer, Vector<String>>() : rows;
		this.betWayCode = betWayCode;
		this.desc = desc == null ? "" : desc;
		this.ticketType = ticketType;
		this.playType = playType;
	}

	/** A ticket whose stake count is the one the pick screen computed. */
	public BetTicket(HashMap<Integer, Vector<String>> rows, String betWayCode, String desc, byte ticketType, int playType,
			int betCount) {
		this(rows, betWayCode, desc, ticketType, playType);
		this.betCount = betCount;
	}

	public int getBetCount() {
		if (betCount < 0) {
			betCount = BetUtil.countBets(rows, ticketType, playType);
		}
		return betCount;
	}

	public int getMoney(int pricePerBet) {
		return getBetCount() * pricePerBet;
	}

	public HashMap<Integer, Vector<String>> getRows() {
		return rows;
	}

	public String getBetWayCode() {
		return betWayCode;
	}

	public String getDesc() {
		return desc;
	}

	public byte getTicketType() {
		return ticketType;
	}

	public int getPlayType() {
		return playType;
	}

	/** Keys in order 0, 1, ... */
	private ArrayList<Integer> keys() {
		ArrayList<Integer> keys = new ArrayList<Integer>(rows.keySet());
		java.util.Collections.sort(keys);
		return keys;
	}

	/** Whether row key holds back-zone (blue) balls: 双色球 last row, 大乐透 back rows. */
	boolean isBlueRow(int index, int rowCount) {
		if (ticketType == 1) {
			return index == rowCount - 1 && rowCount >= 2;
		}
		if (ticketType == 2 && rowCount == 4) {
			return index >= 2;
		}
		if (ticketType == 2 && rowCount == 2 && playType == 1) {
			return index == 1;
		}
		return false;
	}

	/** The numbers as sent with the bet: rows joined by "|", numbers of a row by ",". */
	public String getSubmitContent() {
		StringBuilder text = new StringBuilder();
		for (Integer key : keys()) {
			if (text.length() > 0) {
				text.append('|');
			}
			text.append(join(rows.get(key), ","));
		}
		return text.toString();
	}

	/** The numbers as HTML for the confirm list: back-zone rows blue, the others red. */
	public String getBetContent() {
		if ((ticketType & 0xff) == 45 && (playType == 0 || playType == 1)) {
			return pokerSuits();
		}
		ArrayList<Integer> keys = keys();
		StringBuilder html = new StringBuilder();
		for (int i = 0; i < keys.size(); i++) {
			if (i > 0) {
				html.append(" | ");
			}
			Vector<String> row = rows.get(keys.get(i));
			html.append("<font color='").append(isBlueRow(i, keys.size()) ? BLUE : RED).append("'>")
					.append(join(row, " ")).append("</font>");
		}
		return html.toString();
	}

	/** 快乐扑克 同花/同花顺: suits 1 黑桃, 2 红桃, 3 梅花, 4 方块; "00" is the 包选. */
	private String pokerSuits() {
		StringBuilder text = new StringBuilder();
		Vector<String> row = rows.get(0);
		if (row != null) {
			for (String n : row) {
				String name;
				if ("00".equals(n)) {
					name = "包选";
				} else {
					int suit = toInt(n);
					name = suit == 1 ? "黑桃" : suit == 2 ? "红桃" : suit == 3 ? "梅花" : suit == 4 ? "方块" : n;
				}
				if (text.length() > 0) {
					text.append(' ');
				}
				text.append(name);
			}
		}
		return text.toString();
	}

	/** "play name way  N注 M元". */
	public String getBetInfo() {
		return desc + "  " + getBetCount() + "注 " + getBetCount() * 2 + "元";
	}

	static String join(Vector<String> row, String separator) {
		StringBuilder text = new StringBuilder();
		if (row != null) {
			for (String n : row) {
				if (text.length() > 0) {
					text.append(separator);
				}
				text.append(n);
			}
		}
		return text.toString();
	}

	@Override
	public String toString() {
		return desc + ":" + getSubmitContent();
	}

	private static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
