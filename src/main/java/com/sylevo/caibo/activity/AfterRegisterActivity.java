/*
 * Shows the screen that appears after a successful registration. On creation it records the
 * registration source and sends a callback request, whose type 833 reply gives a bonus amount
 * shown in the tip text. It reads six string extras, and if the show type and award info are both
 * non-empty it pops a HongbaoDialog: centred for show type "1", otherwise at the top. The back key
 * is swallowed. The get-bonus button routes through the identity check with state 51, and the
 * other button goes to the home screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.HongbaoDialog;

public class AfterRegisterActivity extends NeedIdentityActivity implements View.OnClickListener {

    private String bonusAmount;

    Button walkAroundButton, getBonusButton;
    String showType, awardInfo, buttonInfo, returnType, topicId, lotteryId;
    TextView tipText;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afterregisterpage);
        // Passes the registration source as one "key,value" string, built from "register_source,"
        // followed by the app id.
        CaiboApp.getInstance().updateAccount(new String[] { "register_source," + CaiboApp.getInstance().getAppId() });
        // Its reply comes back to ResponseSuccess as type 833, which fills in the bonus tip.
        RequestSender.getInstance().sendCallbackRequest(getHandler());
        showGestureLockTipDialog();
    }

	private void showBonusTip(String amount) {
		// Html.fromHtml renders the font tag, so an amount of 5 shows "5" in red inside the
		// sentence.
		String txt = "完善领奖资料可获得<font color='red'>" + amount + "</font>元彩金"; 
		tipText.setText(Html.fromHtml(txt));
	}
	
	private void showGestureLockTipDialog() {
		this.setLeftButtonVisiable(false);
		this.setRighttButtonVisiable(false);
		setTitle("注册成功");
		getBonusButton = (Button) findViewById(R.id.btn_getbonus);
		walkAroundButton = (Button) findViewById(R.id.btn_walkaround);
		tipText = (TextView) findViewById(R.id.afterregister_tv);
		getBonusButton.setOnClickListener(this);
		walkAroundButton.setOnClickListener(this);
        
        // getExtras() is used without a null check, so the launching intent must carry extras.
        showType = getIntent().getExtras().getString("showtype");
        awardInfo = getIntent().getExtras().getString("awardinfo");
        buttonInfo = getIntent().getExtras().getString("buttoninfo");
        returnType = getIntent().getExtras().getString("returntype");
        topicId = getIntent().getExtras().getString("topicid");
        lotteryId = getIntent().getExtras().getString("lotteryid");

        if(!StringUtils.isEmpty(showType) && !StringUtils.isEmpty(awardInfo)){
        	// The fourth argument is true whenever button info is non-empty, and the fifth only
        	// for show type "1".
        	HongbaoDialog dialog = new HongbaoDialog(appContext, awardInfo, buttonInfo, !StringUtils.isEmpty(buttonInfo), showType.equals("1") ? true:false, returnType, topicId, lotteryId);
        	if(showType.equals("1")){
        		dialog.getWindow().setGravity(Gravity.CENTER);
        	}
        	else{
        		dialog.getWindow().setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        	}
			dialog.show();
			// Posts message 3 to the dialog's own handler one second after it is shown.
			dialog.handler.sendEmptyMessageDelayed(3, 1000L);
        	// returnType is dereferenced here, so it must be present whenever the dialog is shown;
        	// only "2" rebinds both dialog buttons to listeners tied to this activity.
        	if(returnType.equals("2")){
        		dialog.getButton.setOnClickListener(new AfterRegisterDismissListener(this, dialog));
        		dialog.tipGetButton.setOnClickListener(new AfterRegisterDismissClickListener(this, dialog));
        	}
        }

	}
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super keeps the back key from closing this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void NeedResend(int type, Message mess) {

	}

	@Override
	public void ResponseError(int type, Message mess, boolean isDataFromCache) {

	}

	@Override
	public void ResponseSuccess(int type, Message mess) {
		if (type == 833) {
			bonusAmount = (String) mess.obj;
			showBonusTip(bonusAmount);
		}
		// Every reply, including 833, is also passed to the parent's handling.
		super.ResponseSuccess(type, mess);

	}
	
	@Override
	public void onClick(View v) {

		int res = v.getId();
		if (res == R.id.btn_getbonus) {
			// The state is set before routeAfterIdentityCheck so that call sees 51.
			userGestureState = 51;
			routeAfterIdentityCheck(null);
		} else if (res == R.id.btn_walkaround) {
			// Finishing after starting home keeps this screen off the back stack.
			this.startActivity(new Intent(this,HomeActivity.class));
			finish();
		}
	}



}
