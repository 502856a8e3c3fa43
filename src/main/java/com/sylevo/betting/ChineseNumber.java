package com.sylevo.betting;

import java.util.ArrayList;
import java.util.List;

/**
 * Display texts of lottery ids, play types, bet ways, dice and poker numbers.
 */
public class ChineseNumber {

	private static final String[][] LOTTERIES = { { "001", "双色球" }, { "002", "福彩3D" }, { "003", "七乐彩" },
			{ "010", "两步彩" }, { "016", "快乐8" },
			{ "006", "黑龙江时时彩" }, { "011", "快乐十分" }, { "012", "新快三" }, { "013", "江苏快三" }, { "014", "重庆时时彩" },
			{ "018", "吉林快三" }, { "019", "湖北快三" }, { "108", "排列3" }, { "109", "排列5" }, { "110", "七星彩" },
			{ "113", "大乐透" }, { "122", "快乐扑克" }, { "200", "竞彩篮球" }, { "201", "竞彩足球" }, { "300", "胜负彩" },
			{ "301", "任选九" }, { "400", "北京单场" }, { "119", "新11选5" }, { "107", "江西11选5" }, { "121", "广东11选5" },
			{ "111", "22选5" }, { "20106", "竞彩冠军" }, { "20107", "竞彩冠亚军" } };

	/** 单场 (Beijing single match) play types by their two-digit code. */
	private static final String[][] PLAY_TYPES = { { "01", "单场胜平负" }, { "02", "上下盘单双" }, { "03", "单场总进球数" },
			{ "04", "单场半场胜平负" }, { "05", "单场比分" } };

	/** Bet ways of a number lottery ticket. */
	private static final String[][] BET_WAYS = { { "00", "单式" }, { "01", "单式" }, { "02", "复式" }, { "03", "胆拖" } };

	/** 快乐扑克 play names by play type: 0 同花 .. 4 对子, 5 任一 .. 10 任六. */
	private static final String[] POKER_PLAYS = { "同花", "同花顺", "顺子", "豹子", "对子", "任一", "任二", "任三", "任四", "任五",
			"任六" };

	private static String lookup(String[][] table, String code) {
		for (String[] row : table) {
			if (row[0].equals(code)) {
				return row[1];
			}
		}
		return null;
	}

	/** The Chinese name of a lottery id such as "001"; "" for an unknown id. */
	public static String getLotteryName(String lotteryId) {
		String name = lookup(LOTTERIES, lotteryId);
		return name == null ? "" : name;
	}

	/** The name of a play type code ("01".."05" of 单场); other codes are returned as they are. */
	public static String getPlayTypeName(String playType) {
		String name = lookup(PLAY_TYPES, playType);
		return name == null ? playType : name;
	}

	/**
	 * The play type name of a bet: the 单场 play names for lottery "400", the bet way (单式, 复式,
	 * 胆拖) for the other lotteries; an unknown code is returned as it is.
	 */
	public static String getPlayTypeName(String playType, String lotteryId) {
		String name = "400".equals(lotteryId) ? lookup(PLAY_TYPES, playType) : lookup(BET_WAYS, playType);
		return name == null ? playType : name;
	}

	/** Same as getPlayTypeName(play, lotteryType), for order lists. */
	public static String getPlayName(String play, String lotteryType) {
		return getPlayTypeName(play, lotteryType);
	}

	/** Same as getPlayTypeName(String), for an expert's play type. */
	public static String formatPlayType(String playType) {
		return getPlayTypeName(playType);
	}

	/** The client play type byte of a play type code, e.g. "01" gives 1; 0 when not numeric. */
	public static byte getPlayPattern(String playType, String lotteryId) {
		try {
			return (byte) Integer.parseInt(playType.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** A dice / number text in the number font, e.g. 3 gives "3" and 111 gives "111". */
	public static String format(int number) {
		return String.valueOf(number);
	}

	/** A ball number with two digits, e.g. 7 gives "07". */
	public static String formatNumber(Integer number) {
		return number < 10 ? "0" + number : String.valueOf(number);
	}

	/** A ball label: a one-digit number gets a leading 0, other texts stay as they are. */
	public static String formatText(String text) {
		return text != null && text.trim().length() == 1 && Character.isDigit(text.trim().charAt(0)) ? "0" + text.trim() : text;
	}

	/**
	 * The type of a 快三 draw given as three groups: 三同号 (all equal), 二同号 (two equal) or 三不同号;
	 * "" unless there are three groups.
	 */
	public static String formatNumbers(String[] numbers) {
		if (numbers == null || numbers.length != 3) {
			return "";
		}
		String a = numbers[0].trim(), b = numbers[1].trim(), c = numbers[2].trim();
		if (a.equals(b) && b.equals(c)) {
			return "三同号";
		}
		if (a.equals(b) || b.equals(c) || a.equals(c)) {
			return "二同号";
		}
		return "三不同号";
	}

	/** The name of a poker card: 1 A, 2..10 as numbers, 11 J, 12 Q, 13 K; "" for other values. */
	public static String cardName(int card) {
		switch (card) {
		case 1:
			return "A";
		case 11:
			return "J";
		case 12:
			return "Q";
		case 13:
			return "K";
		default:
			return card >= 2 && card <= 10 ? String.valueOf(card) : "";
		}
	}

	/** The play tip of a 快乐扑克 play type, as HTML with the play name in red. */
	public static String tipsHtml(String lotteryId, byte playType) {
		return "<font color='#e33d3d'>"
				+ (playType >= 0 && playType < POKER_PLAYS.length ? POKER_PLAYS[playType] : formatNumber((int) playType)) + "</font>";
	}

	/** The tip of the 包选 (all-of-a-kind) bets of a 快乐扑克 play type, as HTML. */
	public static String baoxuanTipsHtml(String lotteryId, byte playType) {
		return "包选 " + tipsHtml(lotteryId, playType);
	}

	/** The numbers of a draw text such as "01,02,03+04": every run of digits, in order. */
	public static List<String> splitDrawNumbers(String drawNumber) {
		List<String> numbers = new ArrayList<String>();
		for (String part : drawNumber.split("[^0-9]+")) {
			if (part.length() > 0) {
				numbers.add(part);
			}
		}
		return numbers;
	}
}
