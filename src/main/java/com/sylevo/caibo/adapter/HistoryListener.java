/*
 * Callbacks for history rows: onSelect receives a tapped entry's text, and onDelete receives the
 * text of an entry whose icon was tapped.
 */
package com.sylevo.caibo.adapter;

public interface HistoryListener {

	void onSelect(String item);
	
	void onDelete(String item);
}
