/*
 * Selectable lottery-type entry for NewBuyTogetherZuiXinRenQiActivity. It holds a code, a title
 * and a selected flag, and derives its display name from the code.
 */
package com.sylevo.caibo.activity;

import com.sylevo.betting.ChineseNumber;

class LotteryTypeItem {

	private String code;
	private String title;
	/**
	 * Starts false and is written through setSelected; the class has no getter for it.
	 */
	boolean selected;
	final NewBuyTogetherZuiXinRenQiActivity owner;

	public LotteryTypeItem(NewBuyTogetherZuiXinRenQiActivity owner, String code, String title) {
		this.owner = owner;
		// title is cleared first and then overwritten by setTitle, which stores whatever is
		// passed, including null.
		this.title = "";
		selected = false;

		setCode(code);
		setTitle(title);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDisplayName() {
		
		// Code "400" is named here directly; every other code goes through
		// ChineseNumber.getLotteryName. code must not be null.
		return (getCode().equals("400") ? "北京单场" : ChineseNumber.getLotteryName(getCode()));
	}
}
