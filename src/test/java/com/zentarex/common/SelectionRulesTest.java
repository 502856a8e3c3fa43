/*
 * Checks the BetTypes rule that a pick on a match counts only for the play type it belongs to. It
 * does this by setting one flag at a time on a BallSelectionManager and then on a ForecastBean. It
 * needs no Android runtime.
 */
package com.zentarex.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylevo.core.bean.ForecastBean;
import com.sylevo.data.model.BallSelectionManager;

import org.junit.Test;

/**
 * The pick rule the match rows check before marking, adding or making a match dan.
 */
public class SelectionRulesTest {

	@Test
	public void aPickCountsOnlyForItsOwnPlayType() {
		BallSelectionManager match = new BallSelectionManager();
		// A fresh match has no pick for any play type.
		assertFalse(BetTypes.hasSelection(match, 1));
		match.setRangSelected(true); // 让球 picks only
		assertFalse(BetTypes.hasSelection(match, 1));
		// The rang flag makes play types 15 and 16 count, but not type 1.
		assertTrue(BetTypes.hasSelection(match, 15));
		assertTrue(BetTypes.hasSelection(match, 16));
		match.setRangSelected(false);
		match.setDrawSelected(true);
		// With only the draw flag set, type 1 counts and type 15 does not.
		assertTrue(BetTypes.hasSelection(match, 1));
		assertFalse(BetTypes.hasSelection(match, 15));

		ForecastBean pool = new ForecastBean();
		// A ForecastBean with no result flag set has no selected result, and setting loseSelected
		// is enough to make one.
		assertFalse(BetTypes.hasSelectedResult(pool));
		pool.loseSelected = true;
		assertTrue(BetTypes.hasSelectedResult(pool));
	}
}
