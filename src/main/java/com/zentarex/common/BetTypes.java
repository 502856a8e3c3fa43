package com.zentarex.common;

import com.sylevo.core.bean.ForecastBean;
import com.sylevo.data.model.BallSelectionManager;

/**
 * Selection rules shared by the jingcai / beidan match rows, and the play type code as sent.
 */
public class BetTypes {

	/**
	 * True when the match has a pick in the given play type: 1 胜平负 and 15 让球胜平负 look at
	 * their own three flags, other play types at any pick of the match.
	 */
	public static boolean hasSelection(BallSelectionManager match, int playType) {
		if (playType == 1) {
			return match.isOptionOneSelected();
		}
		if (playType == 15) {
			return match.isOptionTwoSelected();
		}
		return match.hasSelection();
	}

	/** True when 胜, 平 or 负 is picked for the match. */
	public static boolean hasSelectedResult(ForecastBean match) {
		return match.winSelected || match.drawSelected || match.loseSelected;
	}

	/** The play type code as the bet requests carry it (its decimal text). */
	public static String getTypeCode(byte playType) {
		return String.valueOf(playType);
	}

	/** The comma-separated parts of a result text; none for null or empty text. */
	public static String[] splitToArray(String text) {
		return text == null || text.length() == 0 ? new String[0] : text.split(",");
	}
}
