package com.sylevo.caibo;

import java.util.ArrayList;
import java.util.List;

/**
 * One city of the city list: its name and the names of its areas, in document order.
 */
public class CityInfo {
	private String name;
	private final List<String> cityNames = new ArrayList<String>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addArea(String area) {
		cityNames.add(area);
	}

	public String[] getCityNames() {
		return cityNames.toArray(new String[cityNames.size()]);
	}
    Object getCity(int arg0, int arg1, List<CityInfo> arg2) { return null; }
}
