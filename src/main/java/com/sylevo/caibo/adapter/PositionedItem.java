/*
 * Pairs an item with its list position and a selected flag; SortByIndex orders these by position.
 */
package com.sylevo.caibo.adapter;

class PositionedItem {
	Object item;
	int position;
	boolean selected;
}
