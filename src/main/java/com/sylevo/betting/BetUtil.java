package com.sylevo.betting;

import java.util.HashMap;
import java.util.Vector;

/**
 * Stake counting of the number lotteries. A ticket is a map of rows (key 0.. in the order the pick
 * screens fill them, each row the picked numbers as text) with its ticket type (the lottery's byte
 * code used by the pick screens: 1 双色球, 2 大乐透 / 福彩3D, 3 七乐彩, 4 22选5, 5 排列五, 6 时时彩,
 * 7 七星彩, 9 排列三, 11 快乐十分, 12..23 11选5 (the type is the play), 14 重庆时时彩, 44 快3,
 * 45 快乐扑克3) and its play type inside the lottery.
 */
public class BetUtil {

	/** C(n, k); 0 when k is out of 0..n. */
	public static long combination(int n, int k) {
		if (k < 0 || n < 0 || k > n) {
			return 0;
		}
		long result = 1;
		for (int i = 1; i <= k; i++) {
			result = result * (n - k + i) / i;
		}
		return result;
	}

	/** 双色球 normal ticket: C(red, 6) x blue. */
	public static int getSsqBetCount(int red, int blue) {
		return (int) (combination(red, 6) * Math.max(blue, 0));
	}

	/** 大乐透 normal ticket: C(front, 5) x C(back, 2). */
	public static int getDltBetCount(int front, int back) {
		return (int) (combination(front, 5) * combination(back, 2));
	}

	/** Stakes of one ticket; see the class comment for the types. */
	public static int countBets(HashMap<Integer, Vector<String>> rows, byte ticketType, int playType) {
		if (rows == null || rows.isEmpty()) {
			return 0;
		}
		int t = ticketType & 0xff;
		switch (t) {
		case 1: // 双色球: red|blue, or dan|tuo|blue
			if (rows.size() >= 3) {
				return (int) (combination(size(rows, 1), 6 - size(rows, 0)) * size(rows, 2));
			}
			return getSsqBetCount(size(rows, 0), size(rows, 1));
		case 2:
			if (rows.size() >= 4) { // 大乐透 胆拖: frontDan|frontTuo|backDan|backTuo
				return (int) (combination(size(rows, 1), 5 - size(rows, 0)) * combination(size(rows, 3), 2 - size(rows, 2)));
			}
			if (rows.size() == 2 && playType == 1) { // 大乐透 front|back
				return getDltBetCount(size(rows, 0), size(rows, 1));
			}
			return countFc3d(rows, playType);
		case 3: // 七乐彩
			if (rows.size() >= 2) {
				return (int) combination(size(rows, 1), 7 - size(rows, 0));
			}
			return (int) combination(size(rows, 0), 7);
		case 4: // 22选5
			return (int) combination(size(rows, 0), 5);
		case 9:
			return countPl3(rows, playType);
		case 44:
			return countKuaiSan(rows, playType);
		case 45:
			return countPoker(rows, playType);
		default:
			if (t >= 12 && t <= 23) {
				return count11x5(rows, t);
			}
			return product(rows);
		}
	}

	/** 福彩3D: 0 直选 (3 positions), 1 组三复式 n(n-1), 2 组三单式 1, 3 组六 C(n,3), 4 和值, 9 组三胆拖, 10 组六胆拖. */
	static int countFc3d(HashMap<Integer, Vector<String>> rows, int playType) {
		switch (playType) {
		case 1:
			return size(rows, 0) * (size(rows, 0) - 1);
		case 2:
			return 1;
		case 3:
			return (int) combination(size(rows, 0), 3);
		case 4:
			return countDirectSums(rows.get(0));
		case 9: // 组三胆拖: one dan, each tuo makes two stakes (dan pair or tuo pair)
			return size(rows, 0) == 1 ? 2 * size(rows, 1) : 0;
		case 10:
			return (int) combination(size(rows, 1), 3 - size(rows, 0));
		default:
			return product(rows);
		}
	}

	/** 排列三: 0 直选, 1 组三复式, 2 组三单式, 3 组六, 4 和值, 7 胆拖 (组六). */
	static int countPl3(HashMap<Integer, Vector<String>> rows, int playType) {
		switch (playType) {
		case 1:
			return size(rows, 0) * (size(rows, 0) - 1);
		case 2:
			return 1;
		case 3:
			return (int) combination(size(rows, 0), 3);
		case 4:
			return countDirectSums(rows.get(0));
		case 7:
			return (int) combination(size(rows, 1), 3 - size(rows, 0));
		default:
			return product(rows);
		}
	}

	/** Direct (ordered) three-digit numbers whose digits add up to one of the sums. */
	public static int countDirectSums(Vector<String> sums) {
		if (sums == null) {
			return 0;
		}
		int total = 0;
		for (String s : sums) {
			int sum = toInt(s);
			for (int a = 0; a <= 9; a++) {
				for (int b = 0; b <= 9; b++) {
					int c = sum - a - b;
					if (c >= 0 && c <= 9) {
						total++;
					}
				}
			}
		}
		return total;
	}

	/** 11选5, the type being the play: 12 前一, 13 前二直选, 14 前二组选, 15 前三直选, 16 前三组选, 17..23 任选二..任选八. */
	static int count11x5(HashMap<Integer, Vector<String>> rows, int playType) {
		int n = size(rows, 0);
		switch (playType) {
		case 12:
			return n;
		case 13:
		case 15:
			if (rows.size() == 1) {
				return 1;
			}
			return distinctPicks(rows, 0, new Vector<String>());
		case 14:
			return (int) combination(n, 2);
		case 16:
			return (int) combination(n, 3);
		default:
			return (int) combination(n, playType - 15);
		}
	}

	/**
	 * 快3: 0 和值 (one stake a sum), 1 三同号单选 (one a triple), 2 三同号通选 and 7 三连号通选 (1),
	 * 3 二同号单选 (pairs x different singles), 4 二同号复选 (one a pair), 5 三不同 C(n,3),
	 * 6 二不同 C(n,2), 8 二不同胆拖 (one dan: one stake a tuo), 9 三不同胆拖 C(tuo, 3 - dan).
	 */
	static int countKuaiSan(HashMap<Integer, Vector<String>> rows, int playType) {
		switch (playType) {
		case 0:
		case 1:
		case 4:
			return size(rows, 0);
		case 2:
		case 7:
			return size(rows, 0) > 0 ? 1 : 0;
		case 3: {
			int count = 0;
			for (String pair : row(rows, 0)) {
				for (String single : row(rows, 1)) {
					if (toInt(pair) % 10 != toInt(single)) {
						count++;
					}
				}
			}
			return count;
		}
		case 5:
			return (int) combination(size(rows, 0), 3);
		case 6:
			return (int) combination(size(rows, 0), 2);
		case 8:
			return size(rows, 0) == 1 ? size(rows, 1) : 0;
		case 9:
			return size(rows, 0) >= 1 && size(rows, 0) <= 2 ? (int) combination(size(rows, 1), 3 - size(rows, 0)) : 0;
		default:
			return 0;
		}
	}

	/**
	 * 快乐扑克3: 0..4 (同花, 同花顺, 顺子, 豹子, 对子: one stake a pick, "00" the 包选 counts as
	 * one), 5..10 任选一..任选六 C(n, play - 4).
	 */
	static int countPoker(HashMap<Integer, Vector<String>> rows, int playType) {
		int n = size(rows, 0);
		if (playType >= 5 && playType <= 10) {
			return (int) combination(n, playType - 4);
		}
		return n;
	}

	/** Number of ways to take one number from each row with no number twice. */
	private static int distinctPicks(HashMap<Integer, Vector<String>> rows, int row, Vector<String> taken) {
		if (row == rows.size()) {
			return 1;
		}
		int total = 0;
		for (String n : row(rows, row)) {
			if (!taken.contains(n)) {
				taken.add(n);
				total += distinctPicks(rows, row + 1, taken);
				taken.remove(taken.size() - 1);
			}
		}
		return total;
	}

	/** Product of the row sizes (positional lotteries). */
	static int product(HashMap<Integer, Vector<String>> rows) {
		int result = 1;
		for (Vector<String> row : rows.values()) {
			result *= row == null ? 0 : row.size();
		}
		return result;
	}

	static Vector<String> row(HashMap<Integer, Vector<String>> rows, int key) {
		Vector<String> row = rows.get(key);
		return row == null ? new Vector<String>() : row;
	}

	static int size(HashMap<Integer, Vector<String>> rows, int key) {
		Vector<String> row = rows.get(key);
		return row == null ? 0 : row.size();
	}

	static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
