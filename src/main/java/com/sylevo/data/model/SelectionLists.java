package com.sylevo.data.model;

import java.util.ArrayList;

/**
 * The two number rows of a drawn or bought number-lottery ticket as the record widgets show them:
 * the front (red) entries and the back (blue) entries. Each widget reads them under its own names
 * (ShuzicaiCellGrid redList/blueList, NumberBallView reds/blues, HappyTenItemView items/extras);
 * the names are the same two lists.
 */
public class SelectionLists {
	public final ArrayList<String> redList;
	public final ArrayList<String> blueList;
	public final ArrayList<String> reds;
	public final ArrayList<String> blues;
	public final ArrayList<String> items;
	public final ArrayList<String> extras;

	public SelectionLists() {
		this(new ArrayList<String>(), new ArrayList<String>());
	}

	public SelectionLists(ArrayList<String> front, ArrayList<String> back) {
		redList = reds = items = front == null ? new ArrayList<String>() : front;
		blueList = blues = extras = back == null ? new ArrayList<String>() : back;
	}
}
