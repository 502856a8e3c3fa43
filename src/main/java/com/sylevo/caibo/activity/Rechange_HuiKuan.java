/*
 * Bank remittance screen. onCreate sets the layout, and initViews wires the title, a right button
 * handled by RechargeHuiKuanSubmitListener, and the phone row. Tapping the phone row opens a
 * two-item call dialog answered by RechargeHuiKuanCallDialogListener. showExplainDialog shows a
 * dialog with its own layout, whose close and ok buttons get separate listeners.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibowin.R;

public class Rechange_HuiKuan extends BaseActivity implements View.OnClickListener{
    TextView gongshangText,jianhangText,zhaoshangText ;
    RelativeLayout phoneOutLayout;
    String servicePhone="4001234567";
	@Override
	public void NeedResend(int aRequestTypeId, Message aMessage) {
		
	}

	@Override
	public void ResponseError(int aRequestTypeId, Message aMessage, boolean isException) {
		
	}

	@Override
	public void ResponseSuccess(int aRequestTypeId, Message aMessage) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rechange_huikuan);
		initViews();
	}
	
	private void initViews(){
		setTitle("银行汇款");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("汇款说明",new RechargeHuiKuanSubmitListener(this));
		
		gongshangText=(TextView)findViewById(R.id.gongshang_tv);
		jianhangText=(TextView)findViewById(R.id.jianhang_tv);
		zhaoshangText=(TextView)findViewById(R.id.zhaoshang_tv);
		phoneOutLayout=(RelativeLayout)findViewById(R.id.relativeLayout_phone_out);
		
		phoneOutLayout.setOnClickListener(this);
	}
	 public void showExplainDialog(Context ctx) {
		 
			// The window content is replaced only after show(), and the buttons can be found only
			// once that layout is set. Each call overwrites the dialog and button fields.
			explainDialog = new AlertDialog.Builder(ctx).show();
			explainDialog.getWindow().setContentView(R.layout.shuoming_huikuan);
			closeButton = (Button) explainDialog.getWindow().findViewById(R.id.shuoming_close_btn);
			okButton = (Button) explainDialog.getWindow().findViewById(R.id.shuoming_ok_btn);

			closeButton .setOnClickListener(new RechargeHuiKuanDismissListener(this));
			okButton .setOnClickListener(new RechargeHuiKuanCloseListener(this));
		}

	
	    AlertDialog explainDialog;
		Button closeButton,okButton;
	@Override
	public void onClick(View v) {
	    // Only the phone row is handled; any other id is ignored.
	    switch(v.getId()){
	    case R.id.relativeLayout_phone_out :
	    	showCallDialog();
	        break;
	    }
	   
	}
	
	private void showCallDialog(){
		// The second item is the cancel entry; the listener receives the index of the tapped item.
		String[] callItem = new String[]{"400-123-4567","取消"};
		AlertDialog.Builder dlg = new AlertDialog.Builder(appContext);
		dlg.setTitle("是否要拨打Example客服电话：");
		dlg.setItems(callItem, new RechargeHuiKuanCallDialogListener(this));
		dlg.show();
	}



}
