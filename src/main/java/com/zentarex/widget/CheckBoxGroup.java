/*
 * Groups check boxes so that a click leaves at most one of them checked and reports the clicked
 * box's integer tag to an ActionCallback. addCheckBox registers each box, stores its tag and makes
 * this group its click listener. onClick then clears every box and rechecks only the clicked one,
 * while checkByTag checks boxes from code without notifying anyone. The keepOneChecked flag
 * decides whether a click on the already-checked box is undone or is allowed to leave the group
 * empty.
 */
package com.zentarex.widget;

import android.view.View;
import android.widget.CheckBox;

import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;

public class CheckBoxGroup implements View.OnClickListener {

	public CheckBoxGroup(ActionCallback listener) {
		this.listener = listener;
	}

	public CheckBoxGroup(ActionCallback listener, boolean keepOneChecked) {
		this.listener = listener;
		this.keepOneChecked = keepOneChecked;
	}

	/**
	 * Creates the list on first use, so a group with no boxes still iterates as empty.
	 */
	private ArrayList<CheckBox> getCheckBoxes() {
		if (checkBoxes == null) {
			checkBoxes = new ArrayList<CheckBox>();
		}
		return checkBoxes;
	}

	public void clearChecks() {
		for (int i = 0; i < getCheckBoxes().size(); i++) {
			getCheckBoxes().get(i).setChecked(false);
		}
	}

	public void addCheckBox(CheckBox checkBox, int groupTag) {
		getCheckBoxes().add(checkBox);
		checkBox.setOnClickListener(this);
		checkBox.setTag(groupTag);
	}

	public void checkByTag(Object tag) {
		for (int i = 0; i < getCheckBoxes().size(); i++) {
			CheckBox box = getCheckBoxes().get(i);
			// Tags are compared by value, so the argument need not be the same object as the
			// stored tag. Autoboxing shares Integer objects only from -128 to 127.
			if (box.getTag() == tag || (tag != null && tag.equals(box.getTag()))) {
				box.setChecked(true);
			} else {
				box.setChecked(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// By the time onClick runs the platform has already toggled the box, so checked holds the
		// new state.
		CheckBox cb = (CheckBox) v;
		boolean checked = cb.isChecked();
		if (!this.keepOneChecked) {
			// Unchecked here means the user clicked the box that was already checked; it is
			// rechecked and no callback fires.
			if (!cb.isChecked()) {
				cb.setChecked(true);
				return;
			} else {
				clearChecks();
				cb.setChecked(true);
			}
		} else {
			// Clears all boxes and then restores the clicked box to its new state, so clicking the
			// checked box leaves none checked and reports false.
			clearChecks();
			cb.setChecked(checked);
		}
		// The tag was stored as a boxed int, so toString and parseInt give back the groupTag: 3
		// becomes "3" and then 3 again.
		listener.onAction(Integer.parseInt(cb.getTag().toString()), checked);
	}

	public ActionCallback listener = null;
	ArrayList<CheckBox> checkBoxes;
	boolean keepOneChecked = false;
}
