package com.sylevo.data.info;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** One team entry of a bonus-optimised option ("number,host,guest,betResult"). */
public class TeamBetInfoTest {

    @Test
    public void anEntryFillsItsFourFieldsAndMissingOnesStayEmpty() {
        TeamBetInfo t = new TeamBetInfo("周三001,阿森纳<font color=red>(-1)</font>,切尔西,胜");
        assertEquals("周三001", t.number);
        assertEquals("阿森纳<font color=red>(-1)</font>", t.host);
        assertEquals("切尔西", t.guest);
        assertEquals("胜", t.betResult);
        assertEquals("", new TeamBetInfo("周三002").guest);
    }
}
