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

	/**
	 * The 1-based number of a city over the whole list: the cities of the provinces before the
	 * 1-based provinceIndex, plus position + 1 within that province.
	 */
	public int getCity(int provinceIndex, int position, List<CityInfo> provinces) {
		int number = 0;
		for (int i = 0; i < provinceIndex - 1 && i < provinces.size(); i++) {
			number += provinces.get(i).cityNames.size();
		}
		return number + position + 1;
	}
}
