/*
 * Two lists of MissionItemStyle. Each getter creates its list on first use, so callers can add to
 * the returned list directly and never get null.
 */
package com.sylevo.widget.mission;

import java.util.ArrayList;

public class MissionItemSet {
	ArrayList<MissionItemStyle> firstItems;
	ArrayList<MissionItemStyle> secondItems;
	
	public ArrayList<MissionItemStyle> getFirstItems() {
		if(firstItems == null)
			firstItems = new ArrayList<MissionItemStyle>();
		return firstItems;
	}
	
	public ArrayList<MissionItemStyle> getSecondItems() {
		if(secondItems == null)
			secondItems = new ArrayList<MissionItemStyle>();
		return secondItems;
	}
	
}
