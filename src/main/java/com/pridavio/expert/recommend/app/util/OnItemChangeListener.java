/*
 * Callback for an item's selected text, with or without its index.
 */
package com.pridavio.expert.recommend.app.util;

public interface OnItemChangeListener {

	void onItemSelected(String text);

	void onItemSelectedAt(String text, int itemIndex);
}
