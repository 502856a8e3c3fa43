/*
 * Checks BetUtil's stake counts for ball, digit, 11-choose-5, dice and poker lotteries, and
 * BetTicket's counts and display text. Selections come from rows(), which maps row index to a
 * Vector of number strings. countBets takes that map, a lottery type byte and a play code, and the
 * trailing comments trace each expected count.
 */
package com.sylevo.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylevo.core.bet.BetTicket;

import org.junit.Test;

import java.util.HashMap;
import java.util.Vector;

/** Stake counting of the number lotteries (BetUtil) and the tickets handed to the confirm screen (BetTicket). */
public class NumberStakeRulesTest {

	/**
	 * Argument i becomes key i. Empty pieces are dropped, so "" produces an empty row rather than
	 * one holding "".
	 */
	static HashMap<Integer, Vector<String>> rows(String... rows) {
		HashMap<Integer, Vector<String>> map = new HashMap<Integer, Vector<String>>();
		for (int i = 0; i < rows.length; i++) {
			Vector<String> row = new Vector<String>();
			for (String n : rows[i].split(",")) {
				if (n.length() > 0) {
					row.add(n);
				}
			}
			map.put(i, row);
		}
		return map;
	}

	@Test
	public void combinationsAndTheBallLotteries() {
		// combination(n, k) is C(n, k) and gives 0 when n < k; for example C(7, 6) = 7.
		assertEquals(1, BetUtil.combination(6, 6));
		assertEquals(7, BetUtil.combination(7, 6));
		assertEquals(0, BetUtil.combination(5, 6));
		// Red count choose 6, times blues: C(7,6)*2 = 14. Fewer than 6 reds gives 0.
		assertEquals(1, BetUtil.getSsqBetCount(6, 1));
		assertEquals(14, BetUtil.getSsqBetCount(7, 2));
		assertEquals(0, BetUtil.getSsqBetCount(5, 3));
		assertEquals(1, BetUtil.getDltBetCount(5, 2));
		// Front choose 5 times back choose 2: C(6,5)*C(3,2) = 6*3 = 18.
		assertEquals(18, BetUtil.getDltBetCount(6, 3));
		// 双色球 胆拖: 2 dan + 6 tuo choose 4, x 2 blue
		assertEquals(30, BetUtil.countBets(rows("01,02", "03,04,05,06,07,08", "09,10"), (byte) 1, 2));
		// 大乐透 胆拖: 1 front dan + 5 tuo choose 4, x back 1 dan + 3 tuo choose 1
		assertEquals(15, BetUtil.countBets(rows("01", "02,03,04,05,06", "01", "02,03,04"), (byte) 2, 2));
		// 七乐彩 8 numbers
		assertEquals(8, BetUtil.countBets(rows("01,02,03,04,05,06,07,08"), (byte) 3, 1));
	}

	@Test
	public void digitLotteries() {
		// 排列三 直选 2x1x3, 组三 4 digits = 12, 组六 5 digits = 10, 和值 1 = 3 numbers (001,010,100)
		assertEquals(6, BetUtil.countBets(rows("1,2", "3", "4,5,6"), (byte) 9, 0));
		// 组三 with 4 digits: 4 choices for the paired digit times 3 for the single = 12.
		assertEquals(12, BetUtil.countBets(rows("1,2,3,4"), (byte) 9, 1));
		assertEquals(10, BetUtil.countBets(rows("1,2,3,4,5"), (byte) 9, 3));
		assertEquals(3, BetUtil.countBets(rows("1"), (byte) 9, 4));
		// Sums 0 to 27 cover every three-digit number, so selecting them all gives all 1000.
		assertEquals(1000, BetUtil.countDirectSums(rows("0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27").get(0)));
		// 福彩3D uses type 2 with one row: 组三 3 digits = 6
		assertEquals(6, BetUtil.countBets(rows("1,2,3"), (byte) 2, 1));
		// 排列五 / 七星彩: product of the positions
		assertEquals(8, BetUtil.countBets(rows("1,2", "3", "4,5", "6", "7,8"), (byte) 5, 0));
	}

	@Test
	public void elevenChooseFiveKuaiSanAndPoker() {
		assertEquals(3, BetUtil.countBets(rows("01,02,03"), (byte) 12, 12)); // 前一
		assertEquals(3, BetUtil.countBets(rows("01,02", "01,03"), (byte) 13, 13)); // 前二直选, 01-01 dropped
		assertEquals(10, BetUtil.countBets(rows("01,02,03,04,05"), (byte) 16, 16)); // 前三组选
		assertEquals(35, BetUtil.countBets(rows("01,02,03,04,05,06,07"), (byte) 19, 19)); // 任选四 C(7,4)
		// Each selected sum counts once, so 4 sums give 4 stakes.
		assertEquals(4, BetUtil.countBets(rows("3,4,5,18"), (byte) 44, 0)); // 快3 和值
		// The six triples together make a single stake.
		assertEquals(1, BetUtil.countBets(rows("111,222,333,444,555,666"), (byte) 44, 2)); // 三同号通选
		assertEquals(3, BetUtil.countBets(rows("1,2", "1,3"), (byte) 44, 3)); // 二同号单选: 11+3, 22+1, 22+3
		// C(4,3) = 4.
		assertEquals(4, BetUtil.countBets(rows("1,2,3,4"), (byte) 44, 5)); // 三不同
		// One dan with 3 tuo, choosing 1 of the tuo: 3 stakes.
		assertEquals(3, BetUtil.countBets(rows("1", "2,3,4"), (byte) 44, 8)); // 二不同胆拖
		// Two dan fill two places, so one of the 3 tuo completes each stake: 3.
		assertEquals(3, BetUtil.countBets(rows("1,2", "3,4,5"), (byte) 44, 9)); // 三不同胆拖
		assertEquals(3, BetUtil.countBets(rows("01,02,00"), (byte) 45, 3)); // 豹子 2 + 包选
		assertEquals(10, BetUtil.countBets(rows("01,02,03,04,05"), (byte) 45, 7)); // 任选三
		// An empty selection map gives 0 stakes.
		assertEquals(0, BetUtil.countBets(new HashMap<Integer, Vector<String>>(), (byte) 1, 1));
	}

	@Test
	public void ticketsKeepTheScreensCountAndShowTheirRows() {
		// 7 reds and 1 blue give 7 stakes. The text "7注 14元" shows 2 per stake.
		BetTicket ssq = new BetTicket(rows("01,02,03,04,05,06,07", "08"), "02", "普通投注 复式", (byte) 1, 1);
		assertEquals(7, ssq.getBetCount());
		// Numbers in a row are joined by "," and rows by "|". In the display content the blue row
		// is wrapped in its own colour tag.
		assertEquals("01,02,03,04,05,06,07|08", ssq.getSubmitContent());
		assertTrue(ssq.getBetContent().contains("<font color='#1f6dd6'>08</font>"));
		assertEquals("普通投注 复式  7注 14元", ssq.getBetInfo());
		// The extra trailing argument 2 is the count the screen passes in, and getBetCount returns
		// 2.
		BetTicket given = new BetTicket(rows("1,2", "3"), "02", "直选 复式", (byte) 9, 0, 2);
		assertEquals(2, given.getBetCount());
		BetTicket poker = new BetTicket(rows("01,00"), "02", "同花 包选", (byte) 45, 0);
		// Play 0 of type 45 with "01,00" is displayed as "黑桃 包选".
		assertEquals("黑桃 包选", poker.getBetContent());
	}
}
