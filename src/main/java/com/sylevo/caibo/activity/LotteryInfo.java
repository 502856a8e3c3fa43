/*
 * Holds one draw's text fields for the number-lottery screen, all starting as empty strings, and
 * derives short labels from the issue.
 */
package com.sylevo.caibo.activity;

public class LotteryInfo
{
	public String			issue, batch, bonus, tag, note, title, detail;
	final NumLotteryActivity	activity;

	public LotteryInfo( NumLotteryActivity activity )
	{
		this.activity = activity;
		issue = "";
		batch = "";
		bonus = "";
		tag = "";
		note = "";
		title = "";
		detail = "";
	}

	public String shortIssue()
	{
		// Last two characters of issue plus 期: "12345" gives "45期"; an issue shorter than two
		// characters throws StringIndexOutOfBoundsException.
		return issue.substring( issue.length() - 2 ) + "期";
	}

	public void setIssue( String issue )
	{
		this.issue = issue;
	}

	public String shortBatch()
	{
		// Also cut from issue, keeping three characters: "12345" gives "345期".
		return issue.substring( issue.length() - 3 ) + "期";
	}

	public void setBatch( String batch )
	{
		this.batch = batch;
	}

	public String issueText()
	{
		// Concatenation turns a null field into the text "null".
		return "" + issue;
	}

	public void setNote( String note )
	{
		this.note = note;
	}

	public String bonusText()
	{
		return "" + bonus;
	}

	public void setBonus( String bonus )
	{
		this.bonus = bonus;
	}

	public String tagText()
	{
		return "" + tag;
	}

	public void setTag( String tag )
	{
		this.tag = tag;
	}

	public String batchText()
	{
		return "" + batch;
	}

	public String noteText()
	{
		return " " + note;
	}

	public String getIssue()
	{
		return issue;
	}

	/** Issue of the draw, compared with the current issue to tell whether a draw is pending. */
	public String getStableTime()
	{
		return issue;
	}

	/** Drawn numbers as sent: "01,02,03" or "01,02+03". */
	public String drawCode()
	{
		return note;
	}
}
