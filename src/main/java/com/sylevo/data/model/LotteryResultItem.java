package com.sylevo.data.model;

/**
 * The latest draw of one lottery in the draw hall: lottery id and name, issue, draw numbers, the
 * lucky blue ball, the test numbers, the draw time, the sub title (region of an 11-of-5) and the
 * picture.
 */
public class LotteryResultItem {
	public String lotteryId;
	public String lotteryName;
	public String issueNumber;
	public String drawNumbers;
	public String luckyBlue;
	public String testNumbers;
	public String drawTime;
	public String subTitle;
	public String picUrl;
}
