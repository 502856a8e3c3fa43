package com.sylevo.core.model;

/**
 * One ball (number) of a number lottery pick panel: its number and text, ball and play type,
 * whether it is picked, whether it can be picked, and its missed-draws count with the color that
 * count is shown in.
 */
public class BetItemTag {
	/** The text of the ball, e.g. "07". */
	public String number;
	public String displayText;
	public String playCode = "";
	/** The number as a value (快3 faces, poker cards...). */
	private final int value;
	private int ballType;
	private int playType;
	/** 0 greys the ball out: it cannot be picked. */
	private int status = 1;
	private boolean selected;
	/** Draws since the number last came up; -1 when not known. */
	private int missionCount = -1;
	private int missionColorRes = com.sylevo.caibowin.R.color.text_time;

	public BetItemTag(int number, String text, int ballType, int playType) {
		this.value = number;
		this.number = text;
		this.displayText = text;
		this.ballType = ballType;
		this.playType = playType;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getNumber() {
		return number;
	}

	public int getValue() {
		return value;
	}

	public int getBallType() {
		return ballType;
	}

	public int getPlayType() {
		return playType;
	}

	public int getMissionValue() {
		return missionCount;
	}

	public void setMissionCount(int missionCount) {
		this.missionCount = missionCount;
	}

	public int getMissionColorRes() {
		return missionColorRes;
	}

	public void setMissionColor(int colorRes) {
		this.missionColorRes = colorRes;
	}
}
