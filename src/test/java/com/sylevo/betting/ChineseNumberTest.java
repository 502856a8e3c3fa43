/*
 * Checks ChineseNumber's display lookups. Lottery ids map to names, and an unknown id gives an
 * empty string. An unknown play code such as "07" is returned unchanged. Card ranks 1 to 13 are
 * named and three dice are classed by how many match. Poker play tips are wrapped in a red font
 * tag, and draw-number strings are split and padded.
 */
package com.sylevo.betting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/** Display rules of lottery ids, play types, poker cards and draw numbers. */
public class ChineseNumberTest {

    @Test
    public void lotteryIdsAndPlayTypesGetTheirNames() {
        assertEquals("双色球", ChineseNumber.getLotteryName("001"));
        assertEquals("北京单场", ChineseNumber.getLotteryName("400"));
        assertEquals("", ChineseNumber.getLotteryName("999"));
        assertEquals("单场比分", ChineseNumber.getPlayTypeName("05", "400"));
        assertEquals("胆拖", ChineseNumber.getPlayTypeName("03", "001"));
        assertEquals("07", ChineseNumber.getPlayTypeName("07", "001"));
        // getPlayPattern returns the play code as a number: "05" gives 5.
        assertEquals(5, ChineseNumber.getPlayPattern("05", "400"));
    }

    @Test
    public void theLotteriesOffSaleInTheHallAreNamed() {
        // GCNewHallActivity.OFFLINE: their rows show the name beside 暂停销售
        assertEquals("两步彩", ChineseNumber.getLotteryName("010"));
        assertEquals("快乐8", ChineseNumber.getLotteryName("016"));
    }

    @Test
    public void pokerCardsAndKuaiSanDrawsAreNamed() {
        // Ranks 1 and 13 become letters, 10 stays numeric, and 14 lies outside the range, so it
        // gives "".
        assertEquals("A", ChineseNumber.cardName(1));
        assertEquals("10", ChineseNumber.cardName(10));
        assertEquals("K", ChineseNumber.cardName(13));
        assertEquals("", ChineseNumber.cardName(14));
        // Three equal dice, two equal, or none each get a class name. An array of any other length
        // gives "".
        assertEquals("三同号", ChineseNumber.formatNumbers(new String[] { "3", "3", "3" }));
        assertEquals("二同号", ChineseNumber.formatNumbers(new String[] { "1", "3", "3" }));
        assertEquals("三不同号", ChineseNumber.formatNumbers(new String[] { "1", "2", "3" }));
        assertEquals("", ChineseNumber.formatNumbers(new String[] { "1", "2" }));
    }

    @Test
    public void pokerPlayTipsNameThePokerPlay() {
        // HappyPockerActivity: 1 同花顺, 3 豹子, 6 任二
        assertEquals("<font color='#e33d3d'>同花顺</font>", ChineseNumber.tipsHtml("122", (byte) 1));
        // The 包选 variant puts the plain prefix "包选 " before the coloured play name.
        assertEquals("包选 <font color='#e33d3d'>豹子</font>", ChineseNumber.baoxuanTipsHtml("122", (byte) 3));
        assertEquals("<font color='#e33d3d'>任二</font>", ChineseNumber.tipsHtml("122", (byte) 6));
    }

    @Test
    public void drawNumbersAndBallNumbersAreFormatted() {
        // Both "," and "+" act as separators, so the number after "+" comes last in the list.
        assertEquals(Arrays.asList("01", "12", "33", "07"), ChineseNumber.splitDrawNumbers("01,12,33+07"));
        // Single digits are zero-padded to two characters.
        assertEquals("07", ChineseNumber.formatNumber(7));
        assertEquals("12", ChineseNumber.formatNumber(12));
    }
}
