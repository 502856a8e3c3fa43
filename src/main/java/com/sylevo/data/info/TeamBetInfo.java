package com.sylevo.data.info;

/**
 * The bet info of a team: one match of a bonus-optimisation option (BetRecordParser.bonusOptData,
 * the "AxB" team part of "no||AxB||passType||multiple||money||winState||bonus", and the bonus
 * optimisation screen's "number||selection||..."). One match is "number,host,guest,betResult",
 * e.g. "周三001,阿森纳(-1),切尔西,胜"; the host may carry HTML (the handicap in colour). Fields
 * missing at the end stay "".
 */
public class TeamBetInfo {
	public String betResult = "";
	public String guest = "";
	public String host = "";
	public String number = "";

	public TeamBetInfo() {
	}

	public TeamBetInfo(String info) {
		String[] f = (info == null ? "" : info.trim()).split("[,，]", -1);
		number = f.length > 0 ? f[0].trim() : "";
		host = f.length > 1 ? f[1].trim() : "";
		guest = f.length > 2 ? f[2].trim() : "";
		betResult = f.length > 3 ? f[3].trim() : "";
	}
}
