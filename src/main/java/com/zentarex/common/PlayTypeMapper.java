package com.zentarex.common;

/**
 * The lottery type of a play type code (the code itself).
 */
public class PlayTypeMapper {

	public static int toLotteryType(int playType) {
		return playType;
	}
}
