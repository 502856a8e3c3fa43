/*
 * Pairs a list of item data with a list of configs. Each getter creates an empty list on first
 * call, so neither getter returns null.
 */
package com.sylevo.widget.mission;

import java.util.ArrayList;

public class MissionGroup {
	ArrayList<MissionItemData> items;
	ArrayList<MissionConfig> configs;
	
	public ArrayList<MissionItemData> getItems() {
		if(items==null){
			items=new ArrayList<MissionItemData>();
		}
		return items;
	}
	public ArrayList<MissionConfig> getConfigs() {
		if(configs==null){
			configs=new ArrayList<MissionConfig>();
		}
		return configs;
	}
}
