/*
 * Lets the user pick from a grid of WanfaItems, each with a tentative selected flag and a
 * committed confirmed flag. Taps in the grid make one item the only selected one. OK commits every
 * flag and reports each selected item to the callback with action 0. Cancel copies confirmed back
 * into selected and sends -1. The item list is stored as the caller's own reference, so these flag
 * changes are visible to the caller.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

public class WanfaDialog extends BaseDialog implements View.OnClickListener {

	private Button okButton;

	private Button cancelButton;
	private TextView titleView;
	private GridView gridView;

	private String title;
	private int mode = 1;
	WanfaAdapter adapter;
	private ArrayList<WanfaItem> items;
	private boolean checkedFlag = false;

	private DialogCallback callback;// 用来接收点击之后的回调

	public WanfaDialog(Context context, int theme, DialogCallback callback,
			String title, ArrayList<WanfaItem> items) {
		super(context);
		setCanceledOnTouchOutside(false);

		setContentLayout(R.layout.wanfadialog);
		setContentView(getContentRoot());
		this.callback = callback;


		setTitle(title);
		setItems(items);

		// mode is 1, so initViews always takes the branch that shows the cancel button.
		initViews(mode);
	}

	private void initViews(int theme) {
		okButton = (Button) findViewById(R.id.control_chuanfadialog_ok);

		cancelButton = (Button) findViewById(R.id.control_chuanfadialog_cancel);

		gridView = (GridView) findViewById(R.id.control_chuanfadialog_gv);

		if (theme == 1) {// 需要取消和确定
			showView(cancelButton);
		} else {// 不需要cancel
			hideView(cancelButton);
			okButton.setBackgroundResource(R.drawable.newdialog_bottombtn_bg);
		}

		adapter = new WanfaAdapter(this, context);

		gridView.setAdapter(adapter);

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.control_chuanfadialog_title);

	}
	
	/**
	 * Does not redraw; the item click listeners call notifyDataSetChanged after selecting.
	 */
	public void clearSelections(){
		for(int i=0;i<getItems().size();i++){
			getItems().get(i).selected = false;
		}
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setItems(ArrayList<WanfaItem> items) {
		this.items = items;
	}
	
	/**
	 * Unlike the cancel path in onClick, this also redraws the grid when the adapter exists.
	 */
	public void revertSelections(){
		for(int i=0;i<getItems().size();i++){
			getItems().get(i).selected = getItems().get(i).confirmed;
		}
		
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}

	public String getTitle() {
		return title;
	}

	public ArrayList<WanfaItem> getItems() {
		if (items == null) {
			items = new ArrayList<WanfaItem>();
		}
		return items;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(okButton)) {
			for (int i = 0; i < getItems().size(); i++) {
				if (getItems().get(i).selected) {
					getItems().get( i).confirmed = true;
					// The callback result is ignored here; the dialog is dismissed after the loop
					// either way.
					if (callback.handleAction(0,
							getItems().get(i))) {
						
					}
				}
				else{
					getItems().get(i).confirmed = false;
				}
			}
			dismiss();
		} else if (v.equals(cancelButton)) {
			// 取消时恢复到已确认的选择
			for (int i = 0; i < getItems().size(); i++) {
				getItems().get(i).selected = getItems().get(i).confirmed;
			}
			
			// Cancel does not redraw the grid after reverting, and closing depends on the callback
			// returning true.
			if (callback.handleAction(-1)) {
				dismiss();
			}
		}
	}

	@Override
	public void show() {
		super.show();
		titleView.setText(getTitle());
	}
}
