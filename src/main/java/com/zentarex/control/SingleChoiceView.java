package com.zentarex.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * A column of radio buttons, one per text; choosing one reports (actionId, index) to the callback.
 */
public class SingleChoiceView extends LinearLayout implements View.OnClickListener {

	private final ArrayList<RadioButton> buttons = new ArrayList<RadioButton>();
	private DialogCallback callback;
	private int actionId;

	public SingleChoiceView(Context context) {
		this(context, null);
	}

	public SingleChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows the texts with the one at selected checked (none for an index out of range). */
	public void setup(Context context, ArrayList<String> texts, int selected, DialogCallback callback, int actionId) {
		this.callback = callback;
		this.actionId = actionId;
		removeAllViews();
		buttons.clear();
		for (int i = 0; i < texts.size(); i++) {
			RadioButton button = new RadioButton(context);
			button.setText(texts.get(i));
			button.setTextColor(0xff333333);
			button.setChecked(i == selected);
			button.setOnClickListener(this);
			addView(button);
			buttons.add(button);
		}
	}

	@Override
	public void onClick(View v) {
		int index = buttons.indexOf(v);
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setChecked(i == index);
		}
		callback.handleAction(actionId, index);
	}
}
