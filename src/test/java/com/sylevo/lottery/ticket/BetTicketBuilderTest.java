/*
 * Checks that BetTicketBuilder turns a bet record's content strings back into tickets and picked
 * matches. Number games split each content string into rows and numbers, padding balls to two
 * digits where the game uses them, and derive the stake count, bet way and play type. Match games
 * split each row at ';' into a BallSelectionManager or a ForecastBean, carrying its picks, odds,
 * dan flag, teams and match id.
 */
package com.sylevo.lottery.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylevo.core.bean.ForecastBean;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** A bet record's contents turned back into tickets / picked matches for buying again (抄单). */
public class BetTicketBuilderTest {

    /**
     * Returns a mutable ArrayList, the type the build methods take.
     */
    private static ArrayList<String> list(String... s) {
        return new ArrayList<String>(Arrays.asList(s));
    }

    @Test
    public void numberContentsBecomeTicketsWithTheScreensRowsTypesAndStakes() {
        // Reds are padded to two digits; 7 reds choose 6 is 7 ways, times 2 blues, giving 14. This
        // compound content gets bet way "02", while the DLT content marked 单式 gets "01".
        BetTicket ssq = BetTicketBuilder.buildSsqTickets(list("1,2,3,4,5,6,7|08,09")).get(0);
        assertEquals(Arrays.asList("01", "02", "03", "04", "05", "06", "07"), ssq.getRows().get(0));
        assertEquals(14, ssq.getBetCount());                // C(7,6) x 2 blue
        assertEquals("02", ssq.getBetWayCode());
        assertEquals(1, ssq.getTicketType());
        assertEquals("01", BetTicketBuilder.buildDltTickets(list("01,02,03,04,05|06,07"), "单式").get(0).getBetWayCode());

        // Each pl5 position's digits are split per character, so "12" gives the row 1, 2 and a
        // stake count of 2 × 1 × 1 × 1 × 1 = 2.
        BetTicket pl5 = BetTicketBuilder.buildPl5Tickets(list("12|3|4|5|6")).get(0);
        assertEquals(Arrays.asList("1", "2"), pl5.getRows().get(0));
        assertEquals(2, pl5.getBetCount());
        // qxc content has no '|'; each of its seven comma-separated digits becomes its own row.
        assertEquals(7, BetTicketBuilder.buildQxcTickets(list("1,2,3,4,5,6,7")).get(0).getRows().size());

        // 组选单式 with a pair is 组三单式 (重号 | 单号), without one 组六
        BetTicket zu3 = BetTicketBuilder.buildPl3Tickets(list("3,1,3"), "02", "组选单式", (byte) 2).get(0);
        // Play type 2 is chosen because 3 appears twice; the repeated number forms the first row
        // and the single 1 the second. Three distinct numbers give play type 3.
        assertEquals(2, zu3.getPlayType());
        assertEquals("3", zu3.getRows().get(0).get(0));
        assertEquals("1", zu3.getRows().get(1).get(0));
        assertEquals(3, BetTicketBuilder.buildPl3Tickets(list("1,2,3"), "02", "组选单式", (byte) 2).get(0).getPlayType());
        // Three numbers in 复式 give 3 × 2 = 6 stakes.
        assertEquals(6, BetTicketBuilder.buildFc3dTickets(list("1,2,3"), "02", "复式").get(0).getBetCount()); // 组三 n(n-1)

        // 11选5 前二直选: one number from each position, never the same number twice
        BetTicket q2 = BetTicketBuilder.build11x5Tickets(list("01,02|01,03"), (byte) 13, "前二直选").get(0);
        // Of the 2 × 2 pairs, 01-01 repeats a number, leaving 01-03, 02-01 and 02-03, so there are
        // 3 stakes; the ticket-type byte passes through unchanged.
        assertEquals(3, q2.getBetCount());
        assertEquals(13, q2.getTicketType());
        // Five numbers for 任选三 give C(5,3) = 10 stakes.
        assertEquals(10, BetTicketBuilder.build11x5Tickets(list("01,02,03,04,05"), (byte) 18, "任选三").get(0).getBetCount());
    }

    @Test
    public void elevenChooseFiveOneRowPlayKeepsTwoDigitBallsAcrossRowSeparators() {
        // A one-row play joins both '|' parts into a single row without splitting the two-digit
        // balls.
        BetTicket r3 = BetTicketBuilder.build11x5Tickets(list("01,02|03,04,05"), (byte) 18, "任选三").get(0);
        assertEquals(Arrays.asList("01", "02", "03", "04", "05"), r3.getRows().get(0));
        assertEquals(10, r3.getBetCount());                 // C(5,3)
    }

    @Test
    public void matchContentsBecomePickedMatchesWithOddsAndDan() {
        String row = "周三001;阿森纳;-1;1;2:1;胜;12.5;0;胜(1.85),平@3.20;-;12-16 20:00;1.85 3.20 4.10;true;切尔西;英超;3001";
        BallSelectionManager m = BetTicketBuilder.buildJczqItems(list(row), "01").get(0);
        assertEquals("3001", m.getMatchId());
        assertEquals("周三001", m.xuhao_shu);
        assertEquals("切尔西", m.getGuestTeam());
        assertEquals("-1", m.getHandicap());
        assertTrue(m.isDan());
        assertTrue(m.isWinSelected() && m.isDrawSelected());
        assertFalse(m.isLoseSelected());
        assertEquals("1.85", m.getWinOdds());

        BallSelectionManager score = BetTicketBuilder.buildJczqItems(list("周三002;米兰;0;0;;;;;1:0(6.5),2:1;;;;;国米;意甲;3002"), "05").get(0);
        BallItem first = score.getBallItems(2).get(0);
        assertEquals("1:0", first.getName());
        assertEquals("6.5", first.getOdds());
        assertTrue(first.isSelected());
        assertFalse(score.getBallItems(2).get(2).isSelected());

        BallSelectionManager lq = BetTicketBuilder.buildJclqItems(list("周三301;湖人;;;;;;;主胜;;;;;火箭;NBA;301"), "06").get(0);
        assertTrue(lq.isSecondSelected());
        assertEquals("篮球", lq.sport);

        ForecastBean pool = BetTicketBuilder.buildShisichangItems(list("1;阿森纳;0;1;;;;;3,0;;;;;切尔西;英超")).get(0);
        assertTrue(pool.winSelected && pool.loseSelected && pool.dan);
        assertFalse(pool.drawSelected);
        assertEquals("切尔西", pool.guestTeamName);
    }
}
