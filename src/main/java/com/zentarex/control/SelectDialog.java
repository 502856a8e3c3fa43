package com.zentarex.control;

import android.content.Context;

import java.util.ArrayList;

/**
 * The choice dialog of the play type, pass type and odds choosers: the FilterPopup rules, confirm
 * reports (0, groups).
 */
public class SelectDialog extends FilterPopup {

	public SelectDialog(Context context, ArrayList<ControlGroup> groups, String title, DialogCallback callback) {
		super(context, groups, title, callback);
	}
}
