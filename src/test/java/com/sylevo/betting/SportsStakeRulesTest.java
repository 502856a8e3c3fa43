/*
 * Checks, under Robolectric, the rules the sports betting screens rely on: stake counts, match
 * options and picks, the encoded bet content, and team entries read from text. The count helper
 * drives the shared BettingCalculator singleton. It installs a main-looper Handler, runs
 * calculate, then drains the looper so the value it returns is the last one the handler received.
 * The other tests build BallSelectionManager objects by hand and check their options, parsed
 * selections, the SchemeCodec output and the comma-split fields of TeamBetInfo.
 */
package com.sylevo.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sylevo.data.info.TeamBetInfo;
import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;
import com.zentarex.common.util.SchemeCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rules the sports screens rest on: stake counts of parlays (with and without dan), the
 * options of a match and their picks, the bet content, and the bonus-optimisation team entries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SportsStakeRulesTest {

    /** Runs the shared calculator and returns the last (final) total it reported. */
    static int count(int[] amounts, Boolean[] dans, int playType, String... passes) {
        // A one-element array lets the anonymous handler write the result; -1 is returned if no
        // message arrives before the looper is drained.
        final int[] last = { -1 };
        // The calculator is a singleton, so the handler set here replaces whatever handler a
        // previous call of count installed.
        BettingCalculator calculator = BettingCalculator.getInstance();
        calculator.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each delivered message overwrites the result, so only the product from the last
                // message survives.
                last[0] = msg.arg1 * msg.arg2;
            }
        });
        calculator.calculate(amounts, new ArrayList<String>(Arrays.asList(passes)), dans, true, playType);
        // The calculator reports by posting to the main looper; without idling, the handler would
        // not have run yet and -1 would come back.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        return last[0];
    }

    /**
     * One false entry per match, so no match is forced into every combination.
     */
    static Boolean[] noDan(int n) {
        Boolean[] b = new Boolean[n];
        Arrays.fill(b, Boolean.FALSE);
        return b;
    }

    @Test
    public void parlayStakesAreProductsOfThePicksPerCombination() {
        // three matches with 1, 2 and 2 picks
        int[] picks = { 1, 2, 2 };
        // 3串1 takes all three matches once: 1*2*2 = 4.
        assertEquals(4, count(picks, noDan(3), 1, "3串1"));
        // 2串1: 1*2 + 1*2 + 2*2
        assertEquals(8, count(picks, noDan(3), 1, "2串1"));
        // 3串4 = 3串1 + 2串1
        assertEquals(12, count(picks, noDan(3), 1, "3串4"));
        // Listing 2串1 and 3串1 separately adds them, 8 + 4 = 12, the same as the combined 3串4 type.
        assertEquals(12, count(picks, noDan(3), 1, "2串1", "3串1"));
    }

    @Test
    public void aDanMatchIsInEveryCombination() {
        int[] picks = { 2, 1, 3 };
        // Only the first match is dan, so each pair must contain it: pairs (0,1) and (0,2) count
        // and the pair (1,2) is left out.
        Boolean[] dans = { Boolean.TRUE, Boolean.FALSE, Boolean.FALSE };
        // 2串1 with the first match as dan: 2*1 + 2*3
        assertEquals(8, count(picks, dans, 1, "2串1"));
    }

    @Test
    public void singleCountsEveryPick() {
        // 单关 counts each pick on its own: 2 + 3 = 5.
        assertEquals(5, count(new int[] { 2, 3 }, noDan(2), 1, "单关"));
        // no pass type and a non-dan match: nothing to buy
        assertEquals(0, count(new int[] { 2, 3 }, noDan(2), 1));
    }

    @Test
    public void matchOptionsFollowThePlayType() {
        BallSelectionManager m = new BallSelectionManager();
        m.setMatchId("201505023001");
        // With two odds, the first is read back as the win odds and the second as the lose odds.
        m.setOdds(new String[] { "1.80", "1.95" });
        m.setValues(new String[] { "3", "0" });
        // 胜分差 has 12 options (客胜 / 主胜 six margins each), 混投 18
        assertEquals(12, m.getOptions(13).size());
        assertEquals(18, m.getOptions(18).size());
        // two-way odds fill the win and lose odds
        assertEquals("1.80", m.getWinSp());
        assertEquals("1.95", m.getLoseSp());
        // The match id set above is read back through the code field.
        assertEquals("201505023001", m.code);
        assertFalse(m.hasSelection());
        m.setFirstSelected(true);
        assertTrue(m.hasSelection());
        // BetTypes.hasSelection under play type 11 sees the first-option flag that was just set.
        assertTrue(BetTypes.hasSelection(m, 11));
    }

    @Test
    public void mixedPartsKeepOnlyRealPicks() {
        BallSelectionManager m = new BallSelectionManager();
        // Empty slots between commas are dropped, so ",主胜,,," reduces to "主胜".
        m.setWinLoseSelection(",主胜,,,");
        assertEquals("主胜", m.getWinLosePart());
        m.setBigSmallSelection("大分,小分,");
        // Only the trailing empty slot is removed; the two real picks keep their order and their
        // comma.
        assertEquals("大分,小分", m.getBigSmallSelection());
        m.setFullCode("___");
        // A full code made only of underscores yields an empty bet text.
        assertEquals("", m.getBetText());
        m.setWinLoseSelection(",,");
        m.setBigSmallSelection("");
        // Once both parts hold only separators or nothing at all, the manager reports no
        // selection.
        assertFalse(m.hasSelection());
    }

    @Test
    public void singlePlayTypesComeFromTheSingleString() {
        BallSelectionManager m = new BallSelectionManager();
        // Codes listed in the single string map to themselves and unlisted codes map to "": "12"
        // is not in "11,14", so it maps to "".
        m.setSingleString("11,14");
        assertEquals("11", m.getSingleMap().get("11"));
        assertEquals("", m.getSingleMap().get("12"));
        m.setSingleString("0");
        // A lone "0" is still treated as a listed code.
        assertEquals("0", m.getSingleMap().get("0"));
    }

    @Test
    public void betContentListsThePickedValuesOfEachMatch() {
        BallSelectionManager a = new BallSelectionManager();
        a.setMatchId("001");
        a.setValues(new String[] { "3", "0" });
        // Under play type 11, option 0 carries the value "3" and option 1 carries "0", which are
        // the values expected in the encoded string.
        a.getOptions(11).get(0).setSelected(true);
        BallSelectionManager b = new BallSelectionManager();
        b.setMatchId("002");
        b.setValues(new String[] { "3", "0" });
        b.getOptions(11).get(1).setSelected(true);
        // Marking match 002 as dan puts its id in the dan field of the encoded scheme.
        b.setDan(true);
        ArrayList<BallSelectionManager> list = new ArrayList<BallSelectionManager>();
        list.add(a);
        list.add(b);
        String code = SchemeCodec.encode("11", new ArrayList<String>(Arrays.asList("2串1")), list, "1", "2",
                (byte) 11);
        // The fields are joined by pipes: play type, the match:value pairs joined by semicolons,
        // the pass type with 串 written as x, the dan match id, then the two trailing arguments as
        // given.
        assertEquals("11|001:3;002:0|2x1|002|1|2", code);
    }

    @Test
    public void optimiseTeamsReadNumberHostGuestAndPick() {
        // The constructor splits on commas into number, host, guest and pick, in that order; the
        // handicap in parentheses stays part of the host name.
        TeamBetInfo t = new TeamBetInfo("周六001,阿森纳(-1),切尔西,胜");
        assertEquals("周六001", t.number);
        assertEquals("阿森纳(-1)", t.host);
        assertEquals("切尔西", t.guest);
        assertEquals("胜", t.betResult);
        TeamBetInfo partial = new TeamBetInfo("周六002,曼联");
        // A field that is missing from a short line becomes the empty string, not null.
        assertEquals("", partial.guest);
    }
}
