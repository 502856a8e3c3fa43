/*
 * Spinner listener that rebuilds the city spinner from activity.chinaCity.getCity(position) each
 * time an item is picked.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.sylevo.caibowin.R;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {
	final AddDrawmoneyCardActivity activity;
	
	CitySelectedListener(AddDrawmoneyCardActivity activity)
	{
	   this.activity=activity;	
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		//position就是你选择的那项的索引啊！ 
		activity.selectedIndex = position;
		// The index is stored on the activity first and then used to fetch the matching list.
		activity.shiList = activity.chinaCity.getCity(activity.selectedIndex);
		// A new adapter is built on each pick, so the old items are replaced rather than merged.
		activity.shiAdapter = new ArrayAdapter<String>(activity,
				R.layout.simple_spinner_item, activity.shiList);
		activity.shiAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.shiSpinner.setAdapter(activity.shiAdapter);
	}

	/**
	 * When nothing is selected, the current city list stays as it is.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
