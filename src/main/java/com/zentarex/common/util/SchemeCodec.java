package com.zentarex.common.util;

import com.sylevo.core.bean.ForecastBean;
import com.sylevo.core.data.MatchList;
import com.sylevo.data.model.BallItem;
import com.sylevo.data.model.BallSelectionManager;
import com.zentarex.common.BetTypes;

import java.util.ArrayList;

/**
 * Scheme (bet content) codes of the football pools and beidan.
 */
public class SchemeCodec {

	/**
	 * Football pool: the format ("01#" single, "02#" compound, "03#"), then one part a match in
	 * list order, joined by ",": the picks as "3" (win), "1" (draw), "0" (lose), "-" for none.
	 * E.g. "02#3,31,0,-".
	 */
	public static String encode(String format, MatchList matches) {
		StringBuffer sb = new StringBuffer(format);
		for (int i = 0; i < matches.matches.size(); i++) {
			ForecastBean m = matches.matches.get(i);
			String picks = (m.winSelected ? "3" : "") + (m.drawSelected ? "1" : "") + (m.loseSelected ? "0" : "");
			StringUtils.append(sb, picks.length() == 0 ? "-" : picks, ",");
		}
		StringUtils.removeTrailing(sb, ",");
		return sb.toString();
	}

	/**
	 * Beidan: "playType|matches|series|dan|betCount|multiple". matches: "code:picks" of each match
	 * with a pick, joined by ";" (picks: the option names for play types 5 and 10, else the values
	 * of the picked options, joined by ","); series: the pass types with "串" as "x", joined by
	 * ","; dan: the codes of the dan matches, joined by ",".
	 */
	public static String encode(String playTypeCode, ArrayList<String> series, ArrayList<BallSelectionManager> matches,
			String betCount, String multiple, byte playType) {
		StringBuffer codes = new StringBuffer();
		StringBuffer dan = new StringBuffer();
		for (BallSelectionManager m : matches) {
			if (BetTypes.hasSelection(m, playType)) {
				StringBuffer picks = new StringBuffer();
				if (playType == 5 || playType == 10) {
					if (m.option0Selected) StringUtils.append(picks, m.option0Name, ",");
					if (m.option1Selected) StringUtils.append(picks, m.option1Name, ",");
					if (m.option2Selected) StringUtils.append(picks, m.option2Name, ",");
				} else if (playType == 1 || playType == 15) {
					// 胜平负 and 让球胜平负 taps set the match's own flags, in the order of its options
					boolean[] picked = playType == 1 ? new boolean[] { m.winSelected, m.drawSelected, m.loseSelected }
							: new boolean[] { m.isLetWinSelected(), m.isLetDrawSelected(), m.isLetLoseSelected() };
					for (int i = 0; i < picked.length; i++) {
						if (picked[i]) StringUtils.append(picks, m.getBallItems(playType).get(i).getValue(), ",");
					}
				} else {
					for (BallItem item : m.getBallItems(playType)) {
						if (item.isSelected()) StringUtils.append(picks, item.getValue(), ",");
					}
				}
				StringUtils.removeTrailing(picks, ",");
				StringUtils.append(codes, m.code + ":" + picks, ";");
			}
			if (m.dan) {
				StringUtils.append(dan, m.code, ",");
			}
		}
		StringUtils.removeTrailing(codes, ";");
		StringUtils.removeTrailing(dan, ",");
		StringBuffer pass = new StringBuffer();
		for (String s : series) {
			StringUtils.append(pass, s.replaceAll("串", "x"), ",");
		}
		StringUtils.removeTrailing(pass, ",");
		return playTypeCode + "|" + codes + "|" + pass + "|" + dan + "|" + betCount + "|" + multiple;
	}
}
