package com.sylevo.lottery.ticket;

import com.sylevo.core.bean.ForecastBean;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Turns the bet contents of a bet record (reply 1571, BetRecordParser.betContents) back into what
 * the confirm screens take, so a record can be bought again (抄单).
 * <p>
 * Number lotteries: one content is one ticket. Rows (positions, red/blue, dan/tuo) are separated
 * by "|", the numbers of a row by "," (or spaces), e.g. 双色球 "01,02,03,04,05,06|07", 大乐透
 * "01,02,03,04,05|06,07", 排列三 直选 "1,2|3|4,5". Digit lotteries also take a row written as one
 * run of digits ("12|3|45"), and a single-ticket content without "|" ("1,2,3") as one digit a
 * position. The tickets are built as the number screens build them: rows keyed 0.., betWay code
 * "01" single / "02" compound / "03" dan-tuo, desc "play name + 单式/复式/胆拖", ticket type
 * (双色球 1, 大乐透 2, 福彩3D 2, 七乐彩 3, 22选5 4, 排列五 5, 七星彩 7, 排列三 9, 11选5 its play type).
 * <p>
 * Match lotteries: one content is one match, ';'-separated as BetCodeUtil.showMatchBets reads it:
 * 0 number, 1 host, 2 handicap, 3 dan "1", 4 score, 5 result, 6 bonus, 7 mix flag, 8 picks, 9 -,
 * 10 time, 11 "win draw lose" odds, 12 win flag, 13 guest, 14 league, 15 match no. Picks are
 * comma-separated option names or codes ("胜,平", "3,1", "1:0,2:1", "主胜", "大分"), each optionally
 * followed by its odds in brackets or after "@".
 */
public class BetTicketBuilder {

	public static final byte TYPE_SSQ = 1;
	public static final byte TYPE_DLT = 2;
	public static final byte TYPE_FC3D = 2;
	public static final byte TYPE_QLC = 3;
	/** No 22选5 screen exists; 4 is the type no other lottery uses. */
	public static final byte TYPE_22X5 = 4;
	public static final byte TYPE_PL5 = 5;
	public static final byte TYPE_QXC = 7;
	public static final byte TYPE_PL3 = 9;

	// ---------------------------------------------------------------- number lotteries

	/** 双色球: "red|blue" (1 play, C(red,6) x blue stakes) or "dan|tuo|blue" (胆拖, play 2). */
	public static ArrayList<BetTicket> buildSsqTickets(ArrayList<String> contents) {
		ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
		for (String content : safe(contents)) {
			HashMap<Integer, Vector<String>> rows = parseRows(content, false);
			if (rows.size() >= 3) {
				tickets.add(new BetTicket(rows, "03", "胆拖投注 胆拖", TYPE_SSQ, 2));
			} else {
				long stakes = combination(size(rows, 0), 6) * size(rows, 1);
				tickets.add(new BetTicket(rows, code(stakes), "普通投注 " + way(stakes), TYPE_SSQ, 1, (int) stakes));
			}
		}
		return tickets;
	}

	/** 大乐透: "front|back" (C(front,5) x C(back,2)), or 胆拖 "frontDan|frontTuo|backDan|backTuo". */
	public static ArrayList<BetTicket> buildDltTickets(ArrayList<String> contents, String betWay) {
		ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
		for (String content : safe(contents)) {
			HashMap<Integer, Vector<String>> rows = parseRows(content, false);
			if (rows.size() >= 4 || "胆拖".equals(betWay)) {
				tickets.add(new BetTicket(rows, "03", "胆拖投注 胆拖", TYPE_DLT, 2));
			} else {
				long stakes = combination(size(rows, 0), 5) * combination(size(rows, 1), 2);
				tickets.add(new BetTicket(rows, code(stakes), "普通投注 " + way(stakes), TYPE_DLT, 1, (int) stakes));
			}
		}
		return tickets;
	}

	/** 七乐彩: one row (C(n,7) stakes), or 胆拖 "dan|tuo". */
	public static ArrayList<BetTicket> buildQlcTickets(ArrayList<String> contents, String betWay) {
		ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
		for (String content : safe(contents)) {
			HashMap<Integer, Vector<String>> rows = parseRows(content, false);
			if (rows.size() >= 2 || "胆拖".equals(betWay)) {
				tickets.add(new BetTicket(rows, "03", "胆拖投注 胆拖", TYPE_QLC, 2));
			} else {
				long stakes = combination(size(rows, 0), 7);
				tickets.add(new BetTicket(rows, code(stakes), "普通投注 " + way(stakes), TYPE_QLC, 1, (int) stakes));
			}
		}
		return tickets;
	}

	/** 22选5: one row, C(n,5) stakes. */
	public static ArrayList<BetTicket> build22x5Tickets(ArrayList<String> contents) {
		ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
		for (String content : safe(contents)) {
			HashMap<Integer, Vector<String>> rows = parseRows(content, false);
			long stakes = combination(size(rows, 0), 5);
			tickets.add(new BetTicket(rows, code(stakes), "普通投注 " + way(stakes), TYPE_22X5, 1, (int) stakes));
		}
		return tickets;
	}

	/** 七星彩: seven positions, direct play 0. */
	public static ArrayList<BetTicket> buildQxcTickets(ArrayList<String> contents) {
		return buildPositional(contents, 7, TYPE_QXC);
	}

	/** 排列五: five positions, direct play 0. */
	public static ArrayList<BetTicket> buildPl5Tickets(ArrayList<String> contents) {
		return buildPositional(contents, 5, TYPE_PL5);
	}

	private static ArrayList<BetTicket> buildPositional(ArrayList<String> contents, int positions, byte type) {
		ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
		for (String content : safe(contents)) {
			HashMap<Integer, Vector<String>> rows = parseRows(content, true);
			for (int i = rows.size(); i < positions; i++) {
				rows.put(i, new Vector<String>());
			}
			long stakes = product(rows);
			tickets.add(new BetTicket(rows, code(stakes), "直选 " + way(stakes), type, 0, (int) stakes));
		}
		return tickets;
	}

	/**
	 * 排列三. ticketType as the record screen names the play: 1 直选 (three positions, play 0),
	 * 11 直选和值 (one row of sums, play 4), 2 组选单式 (three digits: with a pair it is 组三单式, play 2,
	 * rows 重号|单号; all different it is 组六, play 3). Any other type keeps the contents as one row.
	 */
	public static ArrayList<BetTicket> buildPl3Tickets(ArrayList<String> contents, String playType, String ticketName,
			byte ticketType) {
		ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
		String name = ticketName == null || ticketName.length() == 0 ? "直选" : ticketName;
		for (String content : safe(contents)) {
			if (ticketType == 1) {
				HashMap<Integer, Vector<String>> rows = parseRows(content, true);
				long stakes = product(rows);
				tickets.add(new BetTicket(rows, code(stakes), name + " " + way(stakes), TYPE_PL3, 0, (int) stakes));
			} else if (ticketType == 11) {
				HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
				rows.put(0, tokens(clean(content).replace('|', ','), false, false));
				tickets.add(new BetTicket(rows, "01", name + " 和值", TYPE_PL3, 4));
			} else if (ticketType == 2) {
				tickets.add(groupTicket(content, name, TYPE_PL3));
			} else {
				HashMap<Integer, Vector<String>> rows = oneRow(content);
				tickets.add(new BetTicket(rows, "01", name + " 单式", TYPE_PL3, ticketType));
			}
		}
		return tickets;
	}

	/**
	 * 福彩3D. playType "01" 直选 (positions, play 0), "02" 组三 (单式 with a pair: play 2, rows
	 * 重号|单号; else 复式 play 1, n x (n-1) stakes), "03" 组六 (play 3, C(n,3) stakes); betWay 胆拖 gives
	 * rows dan|tuo with play 9 (组三) or 10 (组六).
	 */
	public static ArrayList<BetTicket> buildFc3dTickets(ArrayList<String> contents, String playType, String betWay) {
		ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
		for (String content : safe(contents)) {
			if ("胆拖".equals(betWay)) {
				HashMap<Integer, Vector<String>> rows = parseRows(content, true);
				boolean zu3 = "02".equals(playType);
				tickets.add(new BetTicket(rows, "03", (zu3 ? "组三胆拖" : "组六胆拖") + " 胆拖", TYPE_FC3D, zu3 ? 9 : 10));
			} else if ("02".equals(playType) && "单式".equals(betWay)) {
				tickets.add(groupTicket(content, "组三单式", TYPE_FC3D));
			} else if ("02".equals(playType)) {
				HashMap<Integer, Vector<String>> rows = oneRow(content);
				long n = size(rows, 0);
				long stakes = n * (n - 1);
				tickets.add(new BetTicket(rows, code(stakes), "组三 " + way(stakes), TYPE_FC3D, 1, (int) stakes));
			} else if ("03".equals(playType)) {
				HashMap<Integer, Vector<String>> rows = oneRow(content);
				long stakes = combination(size(rows, 0), 3);
				tickets.add(new BetTicket(rows, code(stakes), "组六 " + way(stakes), TYPE_FC3D, 3, (int) stakes));
			} else {
				HashMap<Integer, Vector<String>> rows = parseRows(content, true);
				long stakes = product(rows);
				tickets.add(new BetTicket(rows, code(stakes), "直选 " + way(stakes), TYPE_FC3D, 0, (int) stakes));
			}
		}
		return tickets;
	}

	/**
	 * 11选5: ticketType is the play type (12 前一直选, 13 前二直选, 14 前二组选, 15 前三直选, 16 前三组选,
	 * 17..23 任选二..任选八). 前二/前三直选 take two / three positions, the others one row.
	 */
	public static ArrayList<BetTicket> build11x5Tickets(ArrayList<String> contents, byte ticketType, String ticketName) {
		ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
		for (String content : safe(contents)) {
			HashMap<Integer, Vector<String>> rows = parseRows(content, false);
			if (ticketType != 13 && ticketType != 15 && rows.size() > 1) {
				rows = new HashMap<Integer, Vector<String>>();
				rows.put(0, tokens(clean(content).replace('|', ','), false, true));
			}
			long stakes = count11x5(rows, ticketType);
			tickets.add(new BetTicket(rows, code(stakes), ticketName + " " + way(stakes), ticketType, ticketType, (int) stakes));
		}
		return tickets;
	}

	/** Stakes of an 11选5 ticket. */
	static long count11x5(HashMap<Integer, Vector<String>> rows, int playType) {
		int n = size(rows, 0);
		switch (playType) {
		case 12:
			return n;
		case 13:
		case 15:
			return distinctPicks(rows, 0, new ArrayList<String>());
		case 14:
			return combination(n, 2);
		case 16:
			return combination(n, 3);
		default:
			return playType >= 17 && playType <= 23 ? combination(n, playType - 15) : n;
		}
	}

	/** Number of ways to take one number from each row with no number twice. */
	private static long distinctPicks(HashMap<Integer, Vector<String>> rows, int row, ArrayList<String> taken) {
		if (row == rows.size()) {
			return 1;
		}
		long total = 0;
		for (String n : rows.get(row)) {
			if (!taken.contains(n)) {
				taken.add(n);
				total += distinctPicks(rows, row + 1, taken);
				taken.remove(taken.size() - 1);
			}
		}
		return total;
	}

	/** 组选单式 of three digits: a pair gives 组三单式 (play 2, rows 重号|单号), else 组六 (play 3). */
	private static BetTicket groupTicket(String content, String name, byte type) {
		Vector<String> digits = oneRow(content).get(0);
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		if (digits.size() == 3 && (digits.get(0).equals(digits.get(1)) || digits.get(1).equals(digits.get(2))
				|| digits.get(0).equals(digits.get(2)))) {
			String pair = digits.get(0).equals(digits.get(1)) || digits.get(0).equals(digits.get(2)) ? digits.get(0)
					: digits.get(1);
			String single = digits.get(0).equals(pair) ? (digits.get(1).equals(pair) ? digits.get(2) : digits.get(1))
					: digits.get(0);
			rows.put(0, new Vector<String>());
			rows.get(0).add(pair);
			rows.put(1, new Vector<String>());
			rows.get(1).add(single);
			return new BetTicket(rows, "01", name + " 单式", type, 2);
		}
		Vector<String> distinct = new Vector<String>();
		for (String d : digits) {
			if (!distinct.contains(d)) {
				distinct.add(d);
			}
		}
		rows.put(0, distinct);
		long stakes = combination(distinct.size(), 3);
		return new BetTicket(rows, code(stakes), name + " " + way(stakes), type, 3, (int) stakes);
	}

	// ---------------------------------------------------------------- number content parsing

	/**
	 * Rows of a number content ("|" between rows). Digit lotteries (digits true): a content without
	 * "|" is one digit a position, and a row written as a run of digits is one digit a number. Ball
	 * numbers are written with two digits ("7" gives "07").
	 */
	static HashMap<Integer, Vector<String>> parseRows(String content, boolean digits) {
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		String text = clean(content);
		String[] parts;
		if (digits && text.indexOf('|') < 0) {
			parts = text.split("[,\\s]+");
		} else {
			parts = text.split("\\|", -1);
		}
		int row = 0;
		for (String part : parts) {
			if (part.trim().length() == 0 && parts.length > 1 && !digits) {
				rows.put(row++, new Vector<String>());
				continue;
			}
			rows.put(row++, tokens(part, digits, !digits));
		}
		return rows;
	}

	/** All numbers of the content as one row. */
	private static HashMap<Integer, Vector<String>> oneRow(String content) {
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		rows.put(0, tokens(clean(content).replace('|', ','), true, false));
		return rows;
	}

	/** The numbers of one row; a run of digits is split into digits when digits is true. */
	private static Vector<String> tokens(String row, boolean digits, boolean pad) {
		Vector<String> numbers = new Vector<String>();
		for (String token : row.trim().split("[,\\s]+")) {
			if (token.length() == 0) {
				continue;
			}
			if (digits && token.length() > 1) {
				for (char c : token.toCharArray()) {
					numbers.add(String.valueOf(c));
				}
			} else {
				numbers.add(pad && token.length() == 1 ? "0" + token : token);
			}
		}
		return numbers;
	}

	/** Drops a leading "[play]" or "play:" label and anything but digits, separators and "|". */
	private static String clean(String content) {
		String text = content == null ? "" : content;
		int colon = Math.max(text.lastIndexOf(':'), text.lastIndexOf('：'));
		if (colon >= 0) {
			text = text.substring(colon + 1);
		}
		text = text.replaceAll("\\[[^\\]]*\\]", "").replace('#', '|').replace('+', '|');
		return text.replaceAll("[^0-9,|\\s]", "").trim();
	}

	private static ArrayList<String> safe(ArrayList<String> contents) {
		ArrayList<String> list = new ArrayList<String>();
		if (contents != null) {
			for (String s : contents) {
				if (s != null && s.trim().length() > 0 && !s.startsWith("http")) {
					list.add(s);
				}
			}
		}
		return list;
	}

	private static int size(HashMap<Integer, Vector<String>> rows, int row) {
		Vector<String> v = rows.get(row);
		return v == null ? 0 : v.size();
	}

	private static long product(HashMap<Integer, Vector<String>> rows) {
		if (rows.isEmpty()) {
			return 0;
		}
		long p = 1;
		for (int i = 0; i < rows.size(); i++) {
			p *= size(rows, i);
		}
		return p;
	}

	/** C(n, k); 0 when n < k. */
	static long combination(int n, int k) {
		if (k < 0 || n < k) {
			return 0;
		}
		long c = 1;
		for (int i = 1; i <= k; i++) {
			c = c * (n - k + i) / i;
		}
		return c;
	}

	private static String code(long stakes) {
		return stakes > 1 ? "02" : "01";
	}

	private static String way(long stakes) {
		return stakes > 1 ? "复式" : "单式";
	}

	// ---------------------------------------------------------------- match lotteries

	/** 胜负彩 / 任选九: one ForecastBean a match with its picks (3 胜, 1 平, 0 负) and dan mark. */
	public static ArrayList<ForecastBean> buildShisichangItems(ArrayList<String> contents) {
		ArrayList<ForecastBean> list = new ArrayList<ForecastBean>();
		for (String content : safe(contents)) {
			String[] f = content.split(";", -1);
			ForecastBean bean = new ForecastBean();
			bean.matchId = field(f, 15, field(f, 0, ""));
			bean.matchLabel = field(f, 0, "");
			bean.homeTeam = bean.hostTeamName = field(f, 1, "");
			bean.awayTeam = bean.guestTeamName = field(f, 13, "");
			bean.league = bean.leagueName = field(f, 14, "");
			bean.gameTime = field(f, 10, "");
			bean.score = field(f, 4, "");
			bean.result = field(f, 5, "");
			bean.odds = field(f, 11, "");
			bean.matchFullName = bean.league;
			bean.dan = "1".equals(field(f, 3, ""));
			bean.open = true;
			for (String pick : picks(field(f, 8, ""))) {
				int r = threeWay(pick);
				if (r == 0) {
					bean.winSelected = true;
				} else if (r == 1) {
					bean.drawSelected = true;
				} else if (r == 2) {
					bean.loseSelected = true;
				}
			}
			list.add(bean);
		}
		return list;
	}

	/** 北单: the matches with their picks under play type 1 (胜平负, as BeiDanQRActivity is opened). */
	public static ArrayList<BallSelectionManager> buildBeidanItems(ArrayList<String> contents) {
		ArrayList<BallSelectionManager> list = new ArrayList<BallSelectionManager>();
		for (String content : safe(contents)) {
			list.add(buildMatch(content.split(";", -1), 1, "北单"));
		}
		return list;
	}

	/**
	 * 竞彩足球: playType "01" 胜平负, "10" 让球胜平负 (both kept as the win/draw/lose picks, "10" also as
	 * the handicap picks), "05" 比分 (play 2), "03" 总进球 (3), "04" 半全场 (4). Also reads the expert
	 * screen's short form "picks;playId;league;handicap;matchId;home vs away".
	 */
	public static ArrayList<BallSelectionManager> buildJczqItems(ArrayList<String> contents, String playType) {
		ArrayList<BallSelectionManager> list = new ArrayList<BallSelectionManager>();
		int play = "05".equals(playType) ? 2 : "03".equals(playType) ? 3 : "04".equals(playType) ? 4
				: "10".equals(playType) ? 15 : 1;
		for (String content : safe(contents)) {
			String[] f = content.split(";", -1);
			if (f.length == 6) {
				String[] teams = f[5].split("(?i)\\s*vs\\s*");
				f = new String[] { f[4], teams[0], f[3], "0", "", "", "", "", f[0], "", "", "", "",
						teams.length > 1 ? teams[1] : "", f[2], f[4] };
			}
			list.add(buildMatch(f, play, "竞彩足球"));
		}
		return list;
	}

	/** 竞彩篮球: playType "06" 胜负 (11), "07" 让分胜负 (12), "08" 胜分差 (13), "09" 大小分 (14). */
	public static ArrayList<BallSelectionManager> buildJclqItems(ArrayList<String> contents, String playType) {
		ArrayList<BallSelectionManager> list = new ArrayList<BallSelectionManager>();
		int play = "07".equals(playType) ? 12 : "08".equals(playType) ? 13 : "09".equals(playType) ? 14 : 11;
		for (String content : safe(contents)) {
			BallSelectionManager match = buildMatch(content.split(";", -1), play, "竞彩篮球");
			match.sport = match.sportName = "篮球";
			list.add(match);
		}
		return list;
	}

	/** One match from the record fields with its picks set for the play type. */
	static BallSelectionManager buildMatch(String[] f, int playType, String lotteryName) {
		BallSelectionManager m = new BallSelectionManager();
		String number = field(f, 0, "");
		m.setMatchId(field(f, 15, number));
		m.code = m.matchCode = m.getMatchId();
		m.xuhao_shu = number;
		m.lotteryName = lotteryName;
		m.setTeams(field(f, 1, ""), field(f, 13, ""));
		m.setLeagueName(field(f, 14, ""));
		String handicap = field(f, 2, "0");
		m.setHandicap(handicap.equals("-") ? "0" : handicap);
		m.setStartTime(field(f, 10, ""));
		m.setDan("1".equals(field(f, 3, "")));
		m.setPlayId(String.valueOf(playType));
		String[] odds = field(f, 11, "").trim().length() == 0 ? new String[0] : field(f, 11, "").trim().split("\\s+");
		m.setOdds(odds);
		m.setMixedOdds(odds);
		ArrayList<String> picks = picks(field(f, 8, ""));
		ArrayList<String> pickOdds = pickOdds(field(f, 8, ""));
		boolean basketball = playType >= 11 && playType <= 14;
		boolean[] three = new boolean[3];
		for (String pick : picks) {
			int r = basketball || playType == 3 ? -1 : threeWay(pick);
			if (r >= 0) {
				three[r] = true;
			}
		}
		// 胜平负 picks: the plain flags (what the confirm screens read for plays 1 and 16), the
		// handicap flags too for 让球 (15), and the three named options (beidan)
		m.setWinSelected(three[0]);
		m.setDrawSelected(three[1]);
		m.setLoseSelected(three[2]);
		// basketball two-way rows: first (客胜 / 小分) and second (主胜 / 大分)
		for (String pick : basketball ? picks : new ArrayList<String>()) {
			int two = twoWay(pick);
			if (two == 0) {
				m.setFirstSelected(true);
			} else if (two == 1) {
				m.setSecondSelected(true);
			}
		}
		if (playType == 15) {
			m.setHandicapWinChecked(three[0]);
			m.setHandicapDrawChecked(three[1]);
			m.setHandicapLoseChecked(three[2]);
		}
		m.option0Selected = three[0];
		m.option1Selected = three[1];
		m.option2Selected = three[2];
		m.option0Name = "胜";
		m.option1Name = "平";
		m.option2Name = "负";
		// the picks as the options of the play type, in the order of the record, with their odds
		m.setValues(picks.toArray(new String[picks.size()]));
		ArrayList<BallItem> items = m.getOptions(playType);
		for (int i = 0; i < picks.size() && i < items.size(); i++) {
			BallItem item = items.get(i);
			item.setName(picks.get(i));
			item.setValue(picks.get(i));
			int r = playType == 3 ? -1 : threeWay(picks.get(i));
			String o = pickOdds.get(i);
			item.setOdds(o.length() > 0 ? o : r >= 0 && r < odds.length ? odds[r] : "-");
			item.setSelected(true);
		}
		for (int i = picks.size(); i < items.size(); i++) {
			items.get(i).setOdds("-");
		}
		m.setSelectionText(join(picks));
		m.betContent = join(picks);
		return m;
	}

	/** The pick names of a picks field, without their odds ("胜(1.85),平@3.2" gives 胜, 平). */
	static ArrayList<String> picks(String text) {
		ArrayList<String> list = new ArrayList<String>();
		if (text == null || text.equals("-")) {
			return list;
		}
		for (String token : text.split("[,/]")) {
			String t = token.trim();
			int cut = t.length();
			for (char c : new char[] { '(', '（', '@', '[' }) {
				int i = t.indexOf(c);
				if (i > 0 && i < cut) {
					cut = i;
				}
			}
			t = t.substring(0, cut).trim();
			if (t.length() > 0) {
				list.add(t);
			}
		}
		return list;
	}

	/** The odds written after each pick ("胜(1.85)" or "胜@1.85"), "" where a pick has none. */
	static ArrayList<String> pickOdds(String text) {
		ArrayList<String> list = new ArrayList<String>();
		if (text == null || text.equals("-")) {
			return list;
		}
		for (String token : text.split("[,/]")) {
			String t = token.trim();
			if (t.length() == 0) {
				continue;
			}
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("[(（@\\[]\\s*([0-9.]+)").matcher(t);
			list.add(m.find() ? m.group(1) : "");
		}
		return list;
	}

	/** 0 win, 1 draw, 2 lose for a 胜平负 pick (name or code 3/1/0); -1 otherwise. */
	static int threeWay(String pick) {
		String p = pick.replace("让", "").replace("主", "");
		if (p.equals("3") || p.equals("胜")) {
			return 0;
		}
		if (p.equals("1") || p.equals("平")) {
			return 1;
		}
		if (p.equals("0") || p.equals("负")) {
			return 2;
		}
		return -1;
	}

	/** Basketball two-way pick: 0 first (客胜 / 小分), 1 second (主胜 / 大分); -1 otherwise. */
	static int twoWay(String pick) {
		if (pick.startsWith("客胜") || pick.startsWith("小")) {
			return 0;
		}
		if (pick.startsWith("主胜") || pick.startsWith("大")) {
			return 1;
		}
		return -1;
	}

	private static String join(ArrayList<String> list) {
		StringBuilder sb = new StringBuilder();
		for (String s : list) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(s);
		}
		return sb.toString();
	}

	private static String field(String[] f, int i, String fallback) {
		return i < f.length && f[i] != null && f[i].length() > 0 && !f[i].equals("null") ? f[i] : fallback;
	}
}
