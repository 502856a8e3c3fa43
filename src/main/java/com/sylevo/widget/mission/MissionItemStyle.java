package com.sylevo.widget.mission;

import com.sylevo.caibowin.R;

/**
 * Display settings for an item title. A textSize or colorRes of -1 means unset.
 */
public class MissionItemStyle {
	public String title;
	public boolean bold=false;
	public int lineCount=2;
	public int gravity=1;
	public boolean visible=true;
	public float textSize=-1;
	public int colorRes = -1;
	public int maxLength=30;
	/** A cell of a trend row: its text, width, text color, and the ball drawn behind the text. */
	public String text;
	public int weight;
	public int textColor = -1;
	public boolean showBall;
	public int ballType;
	public boolean ballFilled;
	public int ballColor;
	public String getTitle() {
		return title;
	}
	public float getTextSize() {
		return textSize;
	}
	public int getColorRes() {
		// An unset colour falls back to the issue title colour and is stored on first read.
		if(colorRes==-1){
			colorRes=R.color.mission_itemtitle_textcolor_issue;
		}
		return colorRes;
	}
}
