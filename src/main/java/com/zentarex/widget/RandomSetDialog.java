/*
 * Dialog offering one grid of red numbers and one of blue numbers, each covering an inclusive
 * range with one value preselected. Each grid is backed by a list of SelectableItem shared with
 * its adapter and item-click listener; OK reports the first selected text in each list to the
 * callback with action code 11 and closes, Cancel just closes.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zentarex.control.BaseDialog;
import com.zentarex.control.DialogCallback;
import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class RandomSetDialog extends BaseDialog implements View.OnClickListener {
	
	TextView  okButton;
	TextView  cancelButton;
	
	GridView   redGrid;
	GridView   blueGrid;
	
	SelectItemAdapter   redAdapter;
	SelectItemAdapter   blueAdapter;
	
	ArrayList<SelectableItem>   redItems;
	ArrayList<SelectableItem>   blueItems;
	
	DialogCallback  listener;
	
	/**
	 * Inclusive bounds; with min greater than max the grid is empty.
	 */
	int  minRed, maxRed, minBlue, maxBlue;
	/**
	 * Values to preselect; a value outside its range leaves that grid with nothing selected.
	 */
	int  selectedRed, selectedBlue;
	
	LayoutInflater  inflater;
	
	public RandomSetDialog(Context context, int style, DialogCallback listener, 
						   int minRed, int maxRed, int minBlue, int maxBlue,
						   int selectedRed, int selectedBlue) {
		super(context, style);
		this.listener = listener;
		this.minRed = minRed;
		this.maxRed = maxRed;
		this.minBlue = minBlue;
		this.maxBlue = maxBlue;
		this.selectedRed = selectedRed;
		this.selectedBlue = selectedBlue;
		
		this.inflater = LayoutInflater.from(context);
		
		initViews();
	}

	private void initViews() {
        setCanceledOnTouchOutside(false);
        setContentLayout(R.layout.control_randomset_dialoglayout);
        // findViewById below searches the dialog's content, so the content view must be set first.
        setContentView(getContentRoot());
		
		blueGrid = (GridView) findViewById(R.id.control_randomset_gv_blue);
		redGrid  = (GridView) findViewById(R.id.control_randomset_gv_red);

		okButton     = (TextView) findViewById(R.id.control_secrecydialog_ok);
		cancelButton = (TextView) findViewById(R.id.control_secrecydialog_cancel);
		
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		redItems = new ArrayList<SelectableItem>();
		blueItems = new ArrayList<SelectableItem>();
		
		// Example: minRed 1, maxRed 5 and selectedRed 3 give items "1" to "5" with "3" selected,
		// all flagged red.
		for (int i = minRed; i <= maxRed; i++) {
			if (i == selectedRed) {
				redItems.add(new SelectableItem(true, i + "", true));
			} else {
				redItems.add(new SelectableItem(false, i + "", true));
			}
		}
		
		// Same for blue, with the red flag false so the adapter uses the blue background.
		for (int i = minBlue; i <= maxBlue; i++) {
			if (i == selectedBlue) {
				blueItems.add(new SelectableItem(true, i + "", false));
			} else {
				blueItems.add(new SelectableItem(false, i + "", false));
			}
		}
		
		redAdapter = new SelectItemAdapter(this, redItems);
		blueAdapter = new SelectItemAdapter(this, blueItems);
		
		redGrid.setAdapter(redAdapter);
		blueGrid.setAdapter(blueAdapter);
		
		redGrid.setOnItemClickListener(new ItemCheckListener(this, redItems, redAdapter));
		blueGrid.setOnItemClickListener(new ItemCheckListener(this, blueItems, blueAdapter));
	}
	
	public void clearSelection(ArrayList<SelectableItem> items) {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).selected = false;
		}
	}
	
	/**
	 * Returns the first selected item's text in list order, or an empty string when none is
	 * selected.
	 */
	public String getSelectedText(ArrayList<SelectableItem> items) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).selected) {
				return items.get(i).text;
			}
		}
		return "";
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(okButton)) {
			String red  = getSelectedText(redItems);
			String blue = getSelectedText(blueItems);
			// Either string may be empty when its grid has no selection.
			listener.handleAction(11, red, blue);
			dismiss();
			
		} else if (v.equals(cancelButton)) {
			dismiss();
		}
	}

}
