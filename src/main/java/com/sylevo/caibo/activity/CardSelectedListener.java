/*
 * Reacts to the bank spinner in AddDrawmoneyCardActivity. The selected position is mapped through
 * toBankCode, kept as a string in bankBranch, and the matching service phone from BankInfo is
 * shown.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sylevo.data.info.BankInfo;

class CardSelectedListener implements AdapterView.OnItemSelectedListener {
	final AddDrawmoneyCardActivity activity;
	
	CardSelectedListener(AddDrawmoneyCardActivity a){
		activity=a;
	}
	
	public void onItemSelected(AdapterView<?> parent, View v, int position, long l) {
		activity.bankBranch=String.valueOf(activity.toBankCode(position));
		activity.servicePhoneText.setText(BankInfo.getServicePhone(
				activity.toBankCode(position)));
	}

	/**
	 * Clearing the selection leaves the previous bankBranch and phone text in place.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
}
