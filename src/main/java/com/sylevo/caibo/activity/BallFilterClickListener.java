/*
 * Applies five quick-pick filters (all, odd, even, big, small) to the activity's renyiItems(). Odd
 * and even exclude each other, as do big and small, and "all" unchecks the other four. A parity
 * filter and a size filter can be combined. Each click rebuilds the selection from the current
 * checkbox states, then refreshes the adapter and recomputes the bet amount.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.core.model.BetItemTag;

class BallFilterClickListener implements View.OnClickListener {
	final HappyPockerActivity activity;

	BallFilterClickListener(HappyPockerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The cast assumes the listener is attached only to checkboxes. The checkbox has already
		// toggled itself before onClick runs, so isChecked gives the new state.
		CheckBox filter = (CheckBox) v;
		// "All" skips clearSelection because it sets every item to the new checked state anyway.
		if(v.equals(activity.allCheckBox)){
			activity.bigCheckBox.setChecked(false);
			activity.oddCheckBox.setChecked(false);
			activity.evenCheckBox.setChecked(false);
			activity.smallCheckBox.setChecked(false);
			for (BetItemTag item : activity.renyiItems()) {
				if (filter.isChecked()) {
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
			}
		} else if(v.equals(activity.oddCheckBox)){
			// Every other filter starts from an empty selection and re-selects from scratch, so no
			// earlier picks survive.
			activity.clearSelection(activity.renyiItems());
			activity.allCheckBox.setChecked(false);
			activity.evenCheckBox.setChecked(false);
			for (BetItemTag item : activity.renyiItems()) {
				if (activity.oddCheckBox.isChecked()) {
					if (item.getValue() % 2 != 0) {
						// Values above 6 count as big and values below 7 as small, so every whole
						// value falls into exactly one size group. With odd and big checked, 9 is
						// odd and greater than 6, so it is selected; 5 is odd but not big, so it
						// stays clear.
						if (activity.bigCheckBox.isChecked()) {
							if (item.getValue() > 6) {
								item.setSelected(true);
							}
						} else if(activity.smallCheckBox.isChecked()){
							if (item.getValue() < 7) {
								item.setSelected(true);
							}
						}else{
							item.setSelected(true);
						}
					}
				} else {
					if (activity.bigCheckBox.isChecked()) {
						if (item.getValue() > 6) {
							item.setSelected(true);
						}
					} else if(activity.smallCheckBox.isChecked()){
						if (item.getValue() < 7) {
							item.setSelected(true);
						}
					}
				}
			}
		} else if(v.equals(activity.evenCheckBox)){
			activity.clearSelection(activity.renyiItems());
			activity.allCheckBox.setChecked(false);
			activity.oddCheckBox.setChecked(false);
			for (BetItemTag item : activity.renyiItems()) {
				if (activity.evenCheckBox.isChecked()) {
					if (item.getValue() % 2 == 0) {
						if (activity.bigCheckBox.isChecked()) {
							if (item.getValue() > 6) {
								item.setSelected(true);
							}
						} else if(activity.smallCheckBox.isChecked()){
							if (item.getValue() < 7) {
								item.setSelected(true);
							}
						}else{
							item.setSelected(true);
						}
					}
				} else {
					if (activity.bigCheckBox.isChecked()) {
						if (item.getValue() > 6) {
							item.setSelected(true);
						}
					} else if(activity.smallCheckBox.isChecked()){
						if (item.getValue() < 7) {
							item.setSelected(true);
						}
					}
				}
			}
		} else if(v.equals(activity.bigCheckBox)){
			activity.clearSelection(activity.renyiItems());
			activity.allCheckBox.setChecked(false);
			activity.smallCheckBox.setChecked(false);
			// Big mirrors the odd and even branches with the roles swapped: size is tested first
			// and parity second.
			for (BetItemTag item : activity.renyiItems()) {
				if (activity.bigCheckBox.isChecked()) {
					if (item.getValue() > 6) {
						if(activity.evenCheckBox.isChecked()) {
							if (item.getValue() % 2 == 0) {
								item.setSelected(true);
							}
						} else if(activity.oddCheckBox.isChecked()) {
							if (item.getValue() % 2 != 0) {
								item.setSelected(true);
							}
						} else {
							item.setSelected(true);
						}
					}
				} else {
					// After big is unchecked, only the parity filter still applies, if one is
					// checked.
					if (activity.evenCheckBox.isChecked()) {
						if (item.getValue() % 2 == 0) {
							item.setSelected(true);
						}
					} else if(activity.oddCheckBox.isChecked()) {
						if (item.getValue() % 2 != 0) {
							item.setSelected(true);
						}
					}
				}
			}
		} else if(v.equals(activity.smallCheckBox)){
			activity.clearSelection(activity.renyiItems());
			activity.allCheckBox.setChecked(false);
			activity.bigCheckBox.setChecked(false);
			for (BetItemTag item : activity.renyiItems()) {
				if (activity.smallCheckBox.isChecked()) {
					if (item.getValue() < 7) {
						if(activity.evenCheckBox.isChecked()) {
							if (item.getValue() % 2 == 0) {
								item.setSelected(true);
							}
						} else if(activity.oddCheckBox.isChecked()) {
							if (item.getValue() % 2 != 0) {
								item.setSelected(true);
							}
						} else {
							item.setSelected(true);
						}
					}
				} else {
					if (activity.evenCheckBox.isChecked()) {
						if (item.getValue() % 2 == 0) {
							item.setSelected(true);
						}
					} else if(activity.oddCheckBox.isChecked()) {
						if (item.getValue() % 2 != 0) {
							item.setSelected(true);
						}
					}
				}
			}
		}
		
		// The adapter must be refreshed so the cells show the new selected flags, which calcCost
		// also reads.
		activity.renyiAdapter.notifyDataSetChanged();
		activity.updateBetAmount(activity.calcCost(), activity.getPlayType(), true);
	}
}
