package com.sylevo.caibo.activity;

/**
 * One entry of a single-choice list of the recharge screens (a card amount, a bank, a province or
 * a city). checked marks the entry ticked in the open list; selected marks the entry taken when
 * the list was last confirmed.
 */
class ChoiceItem {
	final String text;
	boolean checked;
	boolean selected;

	ChoiceItem(String text) {
		this.text = text;
	}

	String getName() {
		return text;
	}

	String getAmount() {
		return text;
	}
}
