/*
 * Binds an icon and a label found under a root view to a checked state. setChecked swaps the icon
 * between the two given drawables and the label between two colors. The constructor applies the
 * initial state immediately, so the views match checked from the start.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

public class ToggleItemView {
	public ToggleItemView(Context context, View root, int iconResId, int textResId, int normalIconRes,
			int checkedIconRes, boolean checked) {

		rootView = root;
		this.context = context;
		iconView = (ImageView) rootView.findViewById(iconResId);
		// iconResId and textResId are view ids searched in root; the drawables shown come from
		// normalIconRes and checkedIconRes.
		textView = (TextView) rootView.findViewById(textResId);

		this.normalIconRes = normalIconRes;
		this.checkedIconRes = checkedIconRes;

		this.checked = checked;
		setChecked(this.checked);
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		if (checked) {
			
			textView.setTextColor(context.getResources().getColor(R.color.mission_itemball_blue));
			iconView.setImageResource(checkedIconRes);
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.text));
			iconView.setImageResource(normalIconRes);
		}
	}

	View rootView;
	ImageView iconView;
	TextView textView;
	int normalIconRes;
	int checkedIconRes;
	boolean checked = false;
	Context context;

}
