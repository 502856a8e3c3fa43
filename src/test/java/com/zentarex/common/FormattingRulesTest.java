/*
 * Checks the pure text and number helpers by calling DateFormatter and StringUtils with fixed
 * inputs and comparing the exact strings they return. Robolectric runs the tests on a bare
 * Application, so the helpers work without the app's own start-up.
 */
package com.zentarex.common;

import android.app.Application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zentarex.common.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormattingRulesTest {

	@Test
	public void dates() {
		// A date-only string is enough to get the Chinese weekday name.
		assertEquals("星期三", DateFormatter.getWeekDay("2024-05-01"));
		// A date-time string splits into its date part and the weekday name, and the time part is
		// dropped.
		assertArrayEquals(new String[] { "2024-05-05", "星期日" }, DateFormatter.getWeekParts("2024-05-05 20:00"));
		// Text that does not parse as a date gives an empty string, not an exception.
		assertEquals("", DateFormatter.getWeekDay("tomorrow"));
	}

	@Test
	public void numbers() {
		// Rounding is half-up at the cut: the third decimal is 5, so 1.235 with two places becomes
		// 1.24.
		assertEquals("1.24", DateFormatter.formatDecimal("1.235", 2));
		// Input that is not a number comes back unchanged.
		assertEquals("abc", DateFormatter.formatDecimal("abc", 2));
		assertEquals("07", StringUtils.formatTwoDigits(7));
		assertEquals("12", StringUtils.formatTwoDigits(12));
		assertEquals("12.50", StringUtils.formatMoney("12.5"));
		// 7 counts as big and odd, while 4 below counts as small and even, so the big/small split
		// lies between them.
		assertEquals("大单", StringUtils.toBigSmallOddEven(7));
		assertEquals("小双", StringUtils.toBigSmallOddEven(4));
	}

	@Test
	public void texts() {
		assertTrue(StringUtils.isEmpty((Object) null));
		// The literal text "null" counts as empty, but a single space does not, so no trimming
		// takes place.
		assertTrue(StringUtils.isEmpty("null"));
		assertFalse(StringUtils.isEmpty(" "));
		// The first 3 and last 4 of the 11 characters stay, and the 4 in the middle become
		// asterisks.
		assertEquals("138****5678", StringUtils.mask("13812345678", 3, 4));
		// With an end of 0, the result runs from index 2 to the end of the string.
		assertEquals("abc", StringUtils.substring("xxabc", 2, 0));
		assertTrue(StringUtils.isMobile("13812345678"));
		assertFalse(StringUtils.isMobile("2381234567"));
		assertTrue(StringUtils.isIdCard("11010519491231002X"));
		// In "a,b,c,d" the commas sit at 1, 3 and 5, so the third one is found at 5.
		assertEquals(5, StringUtils.indexOfNth("a,b,c,d", ",", 3));
		StringBuffer sb = new StringBuffer();
		StringUtils.appendWithSeparator(sb, "1", ",");
		StringUtils.appendWithSeparator(sb, "2", ",");
		// After two appends, trimming the trailing separator leaves exactly "1,2".
		StringUtils.trimEnd(sb, ",");
		assertEquals("1,2", sb.toString());
	}
}
