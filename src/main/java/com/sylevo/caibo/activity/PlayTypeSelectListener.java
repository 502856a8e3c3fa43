package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PlayTypeSelectListener implements DialogCallback {

	final BuyTogetherDetailActivity activity;
	
	PlayTypeSelectListener(final BuyTogetherDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * On action -1, args[0] holds the chosen index, and indices 0–3 set bet type 1–4. Other
	 * indices are ignored. Returns false, unlike the other callbacks here.
	 */
	@Override
	public boolean handleAction(int actionId, Object... args) {
			if (actionId == -1) {
				int selectedIndex = Integer.parseInt(args[0].toString());

				if (selectedIndex == 0) {
					activity.setBetType((byte) 1);
				}
				if (selectedIndex == 1) {
					activity.setBetType((byte) 2);
				}
				if (selectedIndex == 2) {
					activity.setBetType((byte) 3);
				}
				if (selectedIndex == 3) {
					activity.setBetType((byte) 4);
				}
				
			}
		return false;
	}

}
