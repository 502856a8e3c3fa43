/*
 * Commits the checked province: selected flags in provinceItems copy the checked flags, provinceTv
 * shows the checked name, cityTv may be reset, and provinceDialog closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class UnionPayRegionConfirmListener implements View.OnClickListener{
	UnionPayRegionConfirmListener(Recharge_UnionPayActivity ac){
		activity = ac;
	}
	final Recharge_UnionPayActivity activity;
	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.provinceItems.size(); i++) {
			if (activity.provinceItems.get(i).checked) {
				activity.provinceItems.get(i).selected = true;
				activity.provinceTv.setText(activity.provinceItems.get(i).getName().toString());
				// A tap in the list clears keepCity, so a fresh pick resets the city: each of the
				// three named regions gets an empty city.
				if (!activity.keepCity
						&& (activity.provinceTv.getText().toString().equals("台湾省")
								|| activity.provinceTv.getText().toString().equals(
										"澳门特别行政区") || activity.provinceTv.getText()
								.toString().equals("香港特别行政区"))) {
					activity.cityTv.setText("");
				} else if (!activity.keepCity
						&& !activity.provinceTv.getText().toString().equals("台湾省")
						&& !activity.provinceTv.getText().toString().equals(
								"澳门特别行政区")
						&& !activity.provinceTv.getText().toString().equals(
								"香港特别行政区")) {
					// Any other province gets cityNames[0]; with keepCity set, cityTv is left as
					// it was.
					activity.cityTv.setText(activity.cityNames[0]);
				}
			} else {
				activity.provinceItems.get(i).selected = false;
			}
		}
		activity.provinceDialog.dismiss();
	}
}
