/*
 * Shows a titled choice dialog whose options come from a MessageBoxModel and reports each choice
 * through a DialogCallback as an action id plus data. Up to five options appear as fixed buttons.
 * Six or more go into a list run by MessageBoxAdapter and MessageBoxItemClickListener, which
 * toggles several selections when multiSelect is true. Mode 2 hides the OK button, leaving cancel
 * alone. show rebuilds the selection lists, so list taps rely on show having run first.
 */
package com.zentarex.control;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;
import java.util.Collections;

public class MessageBoxDialog extends BaseDialog implements View.OnClickListener {

	private int mode = 2;

	private Context context;
	/**
	 * Shared with MessageBoxAdapter, which inflates rows with this inflater and reads items from
	 * data.
	 */
	LayoutInflater inflater;
	MessageBoxModel data;
	DialogCallback listener;
	private String title;

	private LinearLayout row1, row2, row3, row4, row5, row6;
	private LinearLayout buttonRow;

	private Button button1, button2, button3, button4, button5, okButton,
			cancelButton;
	private TextView titleText;
	private ListView listView;
	private ArrayList<Button> buttons;
	MessageBoxAdapter adapter;
	/**
	 * When true, list taps toggle positions and OK reports them all; when false, a list tap
	 * reports its position at once and closes the dialog.
	 */
	boolean multiSelect;
	View divider;

	/**
	 * Hold one flag per item plus the chosen positions in tap order; both are replaced in show.
	 */
	ArrayList<Boolean> selectedStates;
	ArrayList<Integer> selectedItems;

	/**
	 * Uses mode 2, which shows only cancel, with single selection and the default title.
	 */
	public MessageBoxDialog(Context context, MessageBoxModel data,
			DialogCallback listener) {
		this(context, data, listener, 2, false);
	}

	public MessageBoxDialog(Context context, MessageBoxModel data,
			DialogCallback listener, int mode, boolean multiSelect) {
		this(context, data, listener, mode, multiSelect,
				"选择操作");
	}

	public MessageBoxDialog(Context context, MessageBoxModel data,
			DialogCallback listener, int mode, boolean multiSelect, String title) {
		super(context);
		this.data = data;
		this.listener = listener;
		this.context = context;
		this.multiSelect = multiSelect;
		this.title = title;
		inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);

		// Touching outside the dialog does not close it.
		setCanceledOnTouchOutside(false);
		setContentLayout(R.layout.control_messagebox);
		setContentView(getContentRoot());

		// Runs after setContentView, since its view lookups search the content just set.
		init(mode);
	}

	private void init(int mode) {

		buttons = new ArrayList<Button>();

		row1 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin1);
		row2 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin2);
		row3 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin3);
		row4 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin4);
		row5 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin5);
		row6 = (LinearLayout) findViewById(R.id.comtral_messagebox_lin6);

		buttonRow = (LinearLayout) findViewById(R.id.comtral_messagebox_lin_button);

		button1 = (Button) findViewById(R.id.comtral_messagebox_btn1);
		button2 = (Button) findViewById(R.id.comtral_messagebox_btn2);
		button3 = (Button) findViewById(R.id.comtral_messagebox_btn3);
		button4 = (Button) findViewById(R.id.comtral_messagebox_btn4);
		button5 = (Button) findViewById(R.id.comtral_messagebox_btn5);
		okButton = (Button) findViewById(R.id.contral_messagebox_btn_ok);
		cancelButton = (Button) findViewById(R.id.contral_messagebox_btn_quxiao);
		divider = findViewById(R.id.messagebox_divider);

		titleText = (TextView) findViewById(R.id.messageboxtitle);
		titleText.setText(title);

		listView = (ListView) findViewById(R.id.comtral_messagebox_listview6);

		// mode 2 leaves only the cancel button at the bottom
		if (mode == 2) {
			hideView(okButton);
			hideView(divider);
			cancelButton.setBackgroundResource(R.drawable.newdialog_bottombtn_bg);
		} else {
			showView(divider);
			showView(okButton);
		}

		buttons.add(button1);
		buttons.add(button2);
		buttons.add(button3);
		buttons.add(button4);
		buttons.add(button5);

		// Sizes 0 to 5 are passed through and any larger size becomes 6, the list form; with size
		// 0 no option row is shown.
		switch (data.size()) {
		case 0:
			setupButtons(0);
			break;
		case 1:
			setupButtons(1);
			break;
		case 2:
			setupButtons(2);
			break;
		case 3:
			setupButtons(3);
			break;
		case 4:
			setupButtons(4);
			break;
		case 5:
			setupButtons(5);
			break;
		default:
			setupButtons(6);
			break;
		}

	}

	// up to five items are shown as buttons, more as a list
	private void setupButtons(int count) {
		// Case n reveals rows 1 to n and labels buttons 1 to n with items 0 to n-1 in order; for
		// three items, rows 1 to 3 show items 0 to 2. Case 6 shows only row 6, the list.
		switch (count) {
		case 1:
			row1.setVisibility(View.VISIBLE);
			if (isTextItem(data, 0)) {
				button1.setText((String) data.getItems().get(0));
			} else {
				button1.setText((Spanned) data.getItems().get(0));
			}
			break;
		case 2:
			row1.setVisibility(View.VISIBLE);
			row2.setVisibility(View.VISIBLE);
			for (int x = 0; x < 2; x++) {
				if (isTextItem(data, x)) {
					buttons.get(x).setText((String) data.getItems().get(x));
				} else {
					buttons.get(x).setText((Spanned) data.getItems().get(x));
				}
			}
			break;
		case 3:
			row1.setVisibility(View.VISIBLE);
			row2.setVisibility(View.VISIBLE);
			row3.setVisibility(View.VISIBLE);
			for (int x = 0; x < 3; x++) {
				if (isTextItem(data, x)) {
					buttons.get(x).setText((String) data.getItems().get(x));
				} else {
					buttons.get(x).setText((Spanned) data.getItems().get(x));
				}
			}
			break;
		case 4:
			row1.setVisibility(View.VISIBLE);
			row2.setVisibility(View.VISIBLE);
			row3.setVisibility(View.VISIBLE);
			row4.setVisibility(View.VISIBLE);
			for (int x = 0; x < 4; x++) {
				if (isTextItem(data, x)) {
					buttons.get(x).setText((String) data.getItems().get(x));
				} else {
					buttons.get(x).setText((Spanned) data.getItems().get(x));
				}
			}
			break;
		case 5:
			row1.setVisibility(View.VISIBLE);
			row2.setVisibility(View.VISIBLE);
			row3.setVisibility(View.VISIBLE);
			row4.setVisibility(View.VISIBLE);
			row5.setVisibility(View.VISIBLE);
			for (int x = 0; x < 5; x++) {
				if (isTextItem(data, x)) {
					buttons.get(x).setText((String) data.getItems().get(x));
				} else {
					buttons.get(x).setText((Spanned) data.getItems().get(x));
				}
			}
			break;
		case 6:
			row6.setVisibility(View.VISIBLE);
			adapter = new MessageBoxAdapter(this);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new MessageBoxItemClickListener(
					this));
			break;
		}
		// Every button gets the listener, whatever the count.
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		button5.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * Appends one false flag per item without clearing, so show replaces selectedStates before
	 * calling it.
	 */
	public void resetSelection() {
		for (int i = 0; i < data.size(); i++) {
			selectedStates.add(false);
		}
	}

	/**
	 * Sets the state of the button at zero-based index which: white text when enabled, gray when
	 * disabled, plus the given text and size. An index that matches no button changes nothing.
	 */
	public void updateButton(int which, boolean enabled, String text, int size) {
		if (which <= buttons.size()) {
			for (int i = 0; i < buttons.size(); i++) {
				if (i == which) {
					buttons.get(i).setEnabled(enabled);
					if (!enabled) {
						buttons.get(i).setTextColor(Color.GRAY);
					} else {
						buttons.get(i).setTextColor(Color.WHITE);
					}
					buttons.get(i).setText(text);
					buttons.get(i).setTextSize(size);
				}
			}
		}

	}

	public void setTitle(String title) {
		this.title = title;
		titleText.setText(title);
	}

	/**
	 * True only for String items; Spanned, null or any other object counts as not text.
	 */
	public boolean isTextItem(MessageBoxModel data, int position) {
		Object obj = data.getItems().get(position);
		if (obj instanceof String) {
			return true;
		} else {
			return false;
		}
	}

	// action ids: 4 item chosen, 5 cancel, 9 ok, 10 ok with selected items
	@Override
	public void onClick(View v) {
		
		// Buttons report their zero-based index with action 4, so button1 sends 0. Nothing here
		// dismisses the dialog; the callback has to do that.
		if (v.equals(button1)) {
			listener.handleAction(4, 0);
		} else if (v.equals(button2)) {
			listener.handleAction(4, 1);
		} else if (v.equals(button3)) {
			listener.handleAction(4, 2);
		} else if (v.equals(button4)) {
			listener.handleAction(4, 3);
		} else if (v.equals(button5)) {
			listener.handleAction(4, 4);
		} else if (v.equals(cancelButton)) {
			listener.handleAction(5, 0);
		} else if (v.equals(okButton)) {
			if (multiSelect) {
				// Positions are sorted ascending before being sent as one list; tapping 7 and then
				// 2 reports [2, 7].
				Collections.sort(selectedItems);
				listener.handleAction(10,
						selectedItems);
			} else {
				listener.handleAction(9, 0);
			}
		}
	}

	@Override
	public void show() {
		super.show();
		// New lists on every show drop earlier selections, and the adapter redraws the list form.
		selectedItems = new ArrayList<Integer>();
		selectedStates = new ArrayList<Boolean>();
		resetSelection();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

}
