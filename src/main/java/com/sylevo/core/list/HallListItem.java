package com.sylevo.core.list;

/**
 * One row of the lottery hall: the lottery (or group) code and the row type: 0 a lottery on
 * sale, 1 a lottery not on sale, 2 a group of lotteries. The hall sets the game type it is shown
 * under.
 */
public class HallListItem {
	private final String code;
	private final int type;
	private int gameType;

	public HallListItem(String code, int type) {
		this.code = code;
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public int getType() {
		return type;
	}

	public void setGameType(int gameType) {
		this.gameType = gameType;
	}
}
