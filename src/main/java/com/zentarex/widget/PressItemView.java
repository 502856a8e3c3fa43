/*
 * Popup showing a pressed bet ball's number. onPrepare readies the content for the anchor, picks
 * the check box background from the tag's ball type and sets the number, then lays the popup out
 * at the anchor. touchListener is built around this popup.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.CheckBox;

import com.sylevo.core.model.BetItemTag;
import com.sylevo.caibowin.R;

public class PressItemView extends PopupBase {
	public PressItemView() {
		setLayoutId(R.layout.pressitem);
	}

	public View.OnTouchListener touchListener = new PressTouchListener(this);

	@Override
	protected void onPrepare(View anchor, Object data) {
		ensureContent(anchor);
		BetItemTag betItemTag = null;
		if (data != null) {
			betItemTag = (BetItemTag) data;
		}
		// Looked up once and cached for later prepares.
		if (checkBox == null) {
			checkBox = (CheckBox) getContentView().findViewById(R.id.pressitembtn);

		}
		// data must be a non-null BetItemTag here. Ball types 1 and 3 get their own backgrounds,
		// and any other type gets the third.
		if(betItemTag.getBallType()==1){
			checkBox.setBackgroundResource(R.drawable.bd_blue_fangda);
		}else if(betItemTag.getBallType()==3){
			checkBox.setBackgroundResource(R.drawable.kuaisanball_focus);
		}else{
			checkBox.setBackgroundResource(R.drawable.bp_red_fangda);
		}
		checkBox.setText(betItemTag.getNumber());

		layoutPopup(anchor);
	}

	CheckBox checkBox;
}
