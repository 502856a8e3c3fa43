/*
 * Builds reply bodies with Reply, which mirrors the server encoding: strings as a short length
 * plus UTF-8 bytes, and bytes and shorts written raw. Each stream starts after the reply id and
 * usually opens with a time string. Every parser takes the stream plus the reply id as a short.
 * The tests check field placement, counted lists, lists shared under several names, and that a
 * stream ending early yields null.
 */
package com.sylevo.app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sylevo.app.model.Response1049;
import com.sylevo.app.model.Response1455;
import com.sylevo.app.model.Response1549;
import com.sylevo.caibo.model.BetQueryResult;
import com.sylevo.core.response.StringListResponse;
import com.sylevo.data.model.BallSelectionManager;
import com.sylevo.caibo.model.BetRecord;
import com.sylevo.core.bean.BetOrder;
import com.sylevo.core.data.MatchList;
import com.sylevo.protocol.model.BetRecordListResponse;
import com.sylevo.protocol.model.BetRecordPage;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Reply byte streams (after the reply id) read into the beans the screens use. */
public class ReplyParsersTest {

    /** Writes a reply body: strings as short length + UTF-8, like StreamUtil reads them. */
    static final class Reply {
        /**
         * Accumulates the whole body. in() copies it as it stands at that moment.
         */
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(bytes);

        /**
         * Each value becomes a big-endian 2-byte byte length, then its UTF-8 bytes. For example
         * "双色球" is 9 bytes, so its prefix is 00 09.
         */
        Reply str(String... values) throws IOException {
            for (String v : values) {
                byte[] b = v.getBytes("UTF-8");
                out.writeShort(b.length);
                out.write(b);
            }
            return this;
        }

        /**
         * Writes only the low 8 bits of v.
         */
        Reply b(int v) throws IOException {
            out.writeByte(v);
            return this;
        }

        /**
         * Writes the low 16 bits of v big-endian. The tests use it for list counts.
         */
        Reply s(int v) throws IOException {
            out.writeShort(v);
            return this;
        }

        /**
         * Snapshot of the bytes written so far. Writes made after this call do not appear in the
         * returned stream.
         */
        DataInputStream in() {
            return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        }
    }

    @Test
    public void betRecordsAreReadInTheirCountedOrderAndPagesAddTheirTotals() throws Exception {
        // Record count is a single byte here, 2, read after the time string.
        Reply reply = new Reply().str("now").b(2);
        for (String id : new String[] { "A1", "A2" }) {
            // orderId, projectId, recordId, lotteryId, lotteryCode, lotteryName, playType, issue, week, date,
            // createTime, betTime, betMoney, expendMoney, amountText, winAmount, winMoney, bonus, bonusType,
            // status, buyStatus, chaseStatus, lockStatus
            reply.str(id, "prj-" + id, "rec", "001", "ssq", "双色球", "01", "2026145", "二", "12-15",
                    "2026-12-15 10:00", "10:00", "4", "4.00", "4 元", "0", "0.00", "0", "1",
                    "0|未开奖", "1|已出票", "2|中奖", "0|未锁");
            // After 23 strings each record carries an int count 1 and one nine-string entry, then
            // an int 0 and a boolean false. If the parser misread any of this, A2's fields would
            // shift and the later asserts would fail.
            reply.out.writeInt(1);
            reply.str("3", "10", "自购", "me", "0", "0", "0", "1", "0");
            reply.out.writeInt(0);
            reply.out.writeBoolean(false);
        }
        BetRecordListResponse list = BetRecordListResponse.parse(reply.in(), (short) 2570);

        assertEquals(2, list.count);
        BetRecord second = list.list.get(1);
        assertEquals("A2", second.orderId);
        assertEquals("双色球", second.getLotteryName());
        assertEquals(1, second.getLockFlag());
        // parseStatus splits "2|中奖" at the bar into code "2" and text "中奖".
        assertEquals("2", BetRecord.parseStatus(second.getChaseStatus())[0]);
        assertEquals("中奖", BetRecord.parseStatus(second.getChaseStatus())[1]);

        // Page body: time, three strings, then a short count 0. winTotal is the third string and
        // items stays empty.
        BetRecordPage page = BetRecordPage.parse(new Reply().str("now", "100.0", "5.0", "0").s(0).in(), (short) 2641);
        assertEquals("5.0", page.winTotal);
        assertEquals(0, page.items.size());
    }

    @Test
    public void footballPoolRepliesFillIssuesAndOneMatchListUnderThreeNames() throws Exception {
        // Issue reply: time, a short count, then four strings per issue (number, status, two
        // times).
        Response1455 issues = Response1455.parse(new Reply().str("now").s(1).str("26145", "1", "12-16 20:00", "12-16 19:30").in(),
                (short) 2585);
        assertEquals(1, issues.getCount());
        assertEquals("26145", issues.getIssues().get(0).getIssueNo());
        assertEquals("1", issues.getIssues().get(0).getStatus());
        // getData returns the very same list object as getIssues, not a copy.
        assertSame(issues.getIssues(), issues.getData());

        // The second string is the cache key, followed by a short count 1 and eleven strings per
        // match. The fifth string, "切尔西", lands in awayTeam.
        MatchList matches = MatchList.parse(new Reply().str("now", "300_26145").s(1)
                .str("m1", "1", "英超", "阿森纳", "切尔西", "12-16 20:00", "20:00", "1.9,3.2,3.8", "", "", "").in(), (short) 2555);
        assertTrue(matches.fromServer);
        assertEquals("300_26145", matches.cacheKey);
        assertEquals("切尔西", matches.matches.get(0).awayTeam);
        // One list object is reachable as matches, matchList and items.
        assertSame(matches.matches, matches.matchList);
        assertSame(matches.matches, matches.items);
    }

    @Test
    public void jingcaiMatchListIsReadIntoDayGroups() throws Exception {
        // Layout: time, short group count 1, two group strings (the second is the date title),
        // then a short match count 2.
        Reply reply = new Reply().str("2026-12-15 10:00:00").s(1).str("12月16日 星期三", "2026-12-16_星期三").s(2);
        // Each match is twelve strings followed by one byte. m1 ends with 1 and m2 with 0, and the
        // asserts show m2 is not open and not in the playvs state.
        reply.str("m1", "3001", "周三001", "英超", "阿森纳", "切尔西", "2026-12-16 19:50", "-1", "1.90,3.20,3.80",
                "1.90,3.20,3.80,4.10,3.50,1.70", "3,1,0", "1,15").b(1);
        reply.str("m2", "3002", "周三002", "意甲", "米兰", "国米", "2026-12-16 21:50", "0", "", "", "", "0").b(0);
        Response1049 list = Response1049.parse(reply.in(), (short) 2049);

        assertEquals("2026-12-15 10:00:00", list.systemTime);
        assertEquals(1, list.getGroups().size());
        assertEquals("2026-12-16_星期三", list.getGroups().get(0).getTitleDateandWeek());
        BallSelectionManager first = list.getGroups().get(0).getMatches().get(0);
        assertEquals("m1", first.getMatchId());
        assertEquals("周三001", first.xuhao_shu);
        assertEquals("切尔西", first.getGuestTeam());
        // Win odds is the first value of the comma list "1.90,3.20,3.80". The second list has six
        // values, which become the mixed odds.
        assertEquals("1.90", first.getWinOdds());
        assertEquals(6, first.getMixedOdds().length);
        // From the last field "1,15", the map holds key "15" mapped to "15".
        assertEquals("15", first.getSingleMap().get("15"));
        assertEquals("-1", first.getHandicap());
        assertTrue(first.getMatch_statue("playvs"));
        // The time part of "2026-12-16 19:50" is returned for the "hh-mm" format.
        assertEquals("19:50", first.getJiezhi_time("hh-mm"));
        BallSelectionManager second = list.getGroups().get(0).getMatches().get(1);
        assertFalse(second.isOpen());
        assertFalse(second.getMatch_statue("playvs"));
        // a reply that carries only the system time has no groups
        assertEquals(0, Response1049.parse(new Reply().str("now").in(), (short) 2049).getGroups().size());

    }

    @Test
    public void textListRepliesAreStringListsWhileBetQueriesKeepTheirTotals() throws Exception {
        // The whole "||"-joined row is kept as one unsplit string item.
        StringListResponse dan = Response1549.parse(new Reply().str("now").s(1)
                .str("m1||1||英超||阿森纳||切尔西||12-16 19:50||-1||1.9,3.2,3.8||足球||3,1").in(), (short) 2549);
        assertEquals("m1||1||英超||阿森纳||切尔西||12-16 19:50||-1||1.9,3.2,3.8||足球||3,1", dan.items.get(0));

        // With id 2627 the stream holds a short count and that many strings, and each string is
        // one item.
        BetQueryResult optimized = BetQueryResult.parse(new Reply().str("now").s(2)
                .str("1||周三001,阿森纳,切尔西,胜x周三002,米兰,国米,平||3||12.5||37.5", "2||a||1||2||2").in(), (short) 2627);
        assertEquals(2, optimized.items.size());
        // With id 2535 there is no count: time, "20", "36.8". bonusText is the third string and no
        // items are read.
        BetQueryResult bonus = BetQueryResult.parse(new Reply().str("now", "20", "36.8").in(), (short) 2535);
        assertEquals("36.8", bonus.bonusText);
        assertTrue(bonus.items.isEmpty());
    }

    @Test
    public void aReplyCutShortGivesNull() throws Exception {
        // The body stops after "ok", fewer fields than the bet reply in LotteryTaskTest carries,
        // so parse returns null instead of a partial order.
        assertNull(BetOrder.parse(new Reply().str("now").b(0).str("ok").in(), (short) 2332));
        // The count says 2 but only one issue's four strings follow, so the whole parse gives
        // null.
        assertNull(Response1455.parse(new Reply().str("now").s(2).str("26145", "1", "a", "b").in(), (short) 2585));
    }
}
