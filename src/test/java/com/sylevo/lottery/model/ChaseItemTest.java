package com.sylevo.lottery.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The cost and the request entry of one issue of a chase plan. */
public class ChaseItemTest {

    @Test
    public void anIssueCostsStakesTimesMultipleTimesStakePriceAndIsSentAsIssueAndMultiple() {
        BetItem item = new BetItem();
        item.issue = "2026146";
        item.multiple = 3;
        assertEquals(5 * 3 * 2, item.getMoney(5));

        item.setBetType(3);
        item.setUnitPrice(3); // 追加: 3 yuan a stake
        assertEquals(5 * 3 * 3, item.getMoney(5));
        assertEquals("2026146|3", item.toString());
    }
}
