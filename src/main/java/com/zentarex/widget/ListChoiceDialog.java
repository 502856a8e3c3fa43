/*
 * Shows a list of string options in a dialog with OK and Cancel buttons and reports the chosen
 * option through a DialogCallback. Tapping a row only records the option in selected and redraws
 * the list. OK sends action code 11 with selected and closes the dialog, while Cancel closes it
 * without calling back. The adapter reads options, selected and inflater from this dialog, which
 * is why the constructor sets them before initViews.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.sylevo.caibowin.R;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.DialogCallback;

import java.util.ArrayList;

public class ListChoiceDialog extends BaseDialog implements
		android.view.View.OnClickListener, AdapterView.OnItemClickListener {
	ListView listView;
	DialogCallback callback;
	Button okButton;
	Button cancelButton;
	LayoutInflater inflater;
	ChoiceListAdapter listAdapter;
	ArrayList<String> options;
	String selected;

	public ListChoiceDialog(Context context, DialogCallback callback,
			ArrayList<String> options, String current) {
		super(context);
		this.callback = callback;
		this.inflater = LayoutInflater.from(context);
		this.options = options;
		this.selected = current;
		initViews();
	}

	private void initViews() {
		// Touching outside does not close the dialog, so it ends through OK, Cancel or a direct
		// dismiss.
		setCanceledOnTouchOutside(false);
		setContentLayout(R.layout.control_list_dialoglayout);
		setContentView(getContentRoot());
		// Views are looked up only after the content view is set.
		listView = (ListView) findViewById(R.id.control_list_listView);
		// With null options no adapter or item listener is installed, so OK returns the initial
		// value.
		if (options != null) {
			listAdapter = new ChoiceListAdapter(this, options);
			listView.setAdapter(listAdapter);
			listView.setOnItemClickListener(this);
		}
		this.okButton = (Button) findViewById(R.id.control_secrecydialog_ok);
		this.cancelButton = (Button) findViewById(R.id.control_secrecydialog_cancel);

		this.okButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(this.okButton)) {
			// If no row was tapped, selected is still the value given to the constructor, which
			// may be null.
			callback.handleAction(11, this.selected);
			dismiss();
		} else if (v.equals(this.cancelButton)) {
			dismiss();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (options != null) {
			this.selected = options.get(position);
		}
		if (listAdapter != null) {
			// Rebinding every row moves the check mark to the newly selected option.
			listAdapter.notifyDataSetChanged();
		}
	}

}
