/*
 * The self-service menu under my lottery, covering unbinding a phone, editing info, changing info,
 * bank cards, FAQ, draw times and online support. onCreate sets the layout and binds the rows.
 * onResume reads the account's authentication, phone binding and bank binding, then greys out or
 * disables rows and sends sendTextR with the user id each time. The four account rows pass codes
 * 62 to 65 to startFunction, which stores the code and asks for identity: a password dialog for
 * login type "0", otherwise requestUserInfo. onAction uses the same four codes to open the
 * matching screen with the user's fields in a bundle.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

/**我的彩票-自助服务Activity*/
public class SelfServiceActivity extends NeedIdentityActivity implements View.OnClickListener{
	/**解绑*/
	private RelativeLayout unbindLayout;
	/**修改资料*/
	private RelativeLayout editInfoLayout;
	/**修改用户*/
	private RelativeLayout changeInfoLayout;
	/**银行卡管理*/
	private RelativeLayout bankCardLayout;
	/**FAQ常见问题*/
	private RelativeLayout faqLayout;
	/**开奖时间*/
	private RelativeLayout kaijiangTimeLayout;
	/**客服在线*/
	private RelativeLayout customWebLayout;
	
	private TextView unbindText;
	private TextView editInfoText;
	private TextView changeInfoText;
	private TextView bankCardText;
	private TextView tipText;
	
	/**
	 * Set in onResume, which runs before any click, so onClick can unbox it without it being null.
	 */
	Boolean notBindMobile;
	
	public SelfServiceActivity() {
		// The callback must exist before onResume passes it to sendTextR.
		this.callback = new SelfServiceMessageHandler(this);
	}
	
	/**
	 * The code kept in userGestureState matches the actionId values that onAction handles.
	 */
	private void startFunction(byte itemId){
		userGestureState = itemId;
		if(getLoginType().equals("0")){
			showVerifyMessageDialog("请输入登录密码");
		}else{
			requestUserInfo("", "1");
		}
	}
	
	final void showTip(){
		tipText.setVisibility(View.VISIBLE);
		}
	
	final void hideTip(){
		tipText.setVisibility(View.GONE);
		}
	
	private void  openFaq() {
		Intent intent = FAQHelpActivity.createIntent(appContext, 15);
		startActivity(intent);
	}
	
	public void NeedResend(int reqid, Message msg) {
	}
	
	public void ResponseError(int reqid, Message msg, boolean isSocketTimeOut) {
	}
	
	/**
	 * Leaves reply handling to the parent class, while NeedResend and ResponseError do nothing
	 * here.
	 */
	public void ResponseSuccess(int reqid, Message msg) {
		super.ResponseSuccess(reqid, msg);		
	}
	
	
	@Override
	protected void onAction(int actionId, Object... param) {
		// param[0] must be present and must print as an integer, or this throws. Any value other
		// than 1 opens nothing.
		if(Integer.parseInt(param[0].toString()) == 1){
			
			Intent intent = new Intent();
			// Each branch copies only the fields its screen needs. Only the bank card screen gets
			// mobile plus the bank number, name and address.
			if (actionId == 62) {// 用户解绑
				intent.setClass(this, SelfService_JieBangNum.class);
				Bundle b2=new Bundle();
				b2.putString("nick_name", nickName);
				b2.putString("truename", trueName);
				b2.putString("mobile", mobile);
				intent.putExtras(b2);
				startActivity(intent);
			}else if (actionId == 63) {// 编辑资料				
				intent.setClass(this, SelfService_EditInfo.class);
				Bundle b3=new Bundle();
				b3.putString("nick_name", nickName);
				b3.putString("truename", trueName);
				b3.putString("user_id_card", userIdCard);
				intent.putExtras(b3);
				startActivity(intent);
			}else if (actionId == 64) {// 修改用户信息
				intent.setClass(this, SelfService_ChangeInfo.class);
				Bundle b4=new Bundle();
				b4.putString("nick_name", nickName);
				b4.putString("truename", trueName);
				b4.putString("user_id_card", userIdCard);
				intent.putExtras(b4);
				startActivity(intent);
			}else if (actionId == 65) {// 银行卡管理 				
				intent.setClass(this, SelfService_BankCard.class);
				Bundle b5=new Bundle();
				b5.putString("nick_name", nickName);
				b5.putString("truename", trueName);
				b5.putString("user_id_card", userIdCard);
				b5.putString("mobile", mobile);
				b5.putString("bankNo", bankNo);
				b5.putString("bankName", bankName);
				b5.putString("bank_address", bankAddress);
				intent.putExtras(b5);
				startActivity(intent);
			}

		}
		
	}
	
	 /**
     * 初始化界面控件并设置点击监听
     */
	protected void showGestureLockTipDialog() {        
		unbindLayout = (RelativeLayout) findViewById(R.id.selfservice_1);
		editInfoLayout = (RelativeLayout) findViewById(R.id.selfservice_2);
		changeInfoLayout = (RelativeLayout) findViewById(R.id.selfservice_3 );
		bankCardLayout = (RelativeLayout) findViewById(R.id.selfservice_4 );
		faqLayout = (RelativeLayout) findViewById(R.id.selfservice_5);
		kaijiangTimeLayout = (RelativeLayout) findViewById(R.id.selfservice_6);
		customWebLayout = (RelativeLayout) findViewById(R.id.selfservice_7);
		
		unbindText = (TextView) findViewById(R.id.jiebangmobile);
		editInfoText = (TextView) findViewById(R.id.editinfo);
		changeInfoText = (TextView) findViewById(R.id.changeinfo);
		bankCardText = (TextView) findViewById(R.id.bankcard );
		tipText = (TextView) findViewById(R.id.selfservice_tishi);
		
		unbindLayout.setOnClickListener(this);		
		editInfoLayout.setOnClickListener(this);
		changeInfoLayout.setOnClickListener(this);
		bankCardLayout.setOnClickListener(this);
		faqLayout.setOnClickListener(this);
		kaijiangTimeLayout.setOnClickListener(this);
		customWebLayout.setOnClickListener(this);
		
			
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Without a bound phone there is nothing to unbind, so a toast is shown instead of
		// starting identity checks.
		if(v.equals(unbindLayout)){
			if(notBindMobile==true){
				showToast("您还没有绑定手机号码，无需解绑");
			}else{
			startFunction((byte) 62);
			}
		}else if (v.equals(editInfoLayout)) {
			startFunction((byte) 63);
		}else if (v.equals(changeInfoLayout)) {
			startFunction((byte) 64);
		}else if (v.equals(bankCardLayout)) {
			startFunction((byte) 65);
		}else if (v.equals(faqLayout)) {
			openFaq();
		}else if (v.equals(kaijiangTimeLayout)) {
			intent.setClass(this, SelfService_kaijiangtime.class);
		    startActivity(intent);
		}else if (v.equals(customWebLayout)){
			startActivity(CustomWebActivity.createIntent(this));
			hideTip();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mylottery_selfservice_layout);
		this.setTitle("自助服务");
		this.setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		baseLayout.rightButton.setVisibility(View.GONE);
		// Binds the views before onResume first reads them to set colours and enabled states.
		showGestureLockTipDialog();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		isAuthentication = CaiboApp.getInstance().getCurrentAccount().isAuthentication();
		notBindMobile = !CaiboApp.getInstance().getCurrentAccount().isBindMobile();
		isBindBank = AppSettings.getSettingBoolean(appContext,"isbindbank");
		// #C8C8C8 greys out a row that does not apply; #000000 restores the normal black text.
		if(notBindMobile==true){
			unbindText.setTextColor(Color.parseColor("#C8C8C8"));
		}else{
			unbindText.setTextColor(Color.parseColor("#000000"));
		}
		// A disabled row no longer calls onClick, so unauthenticated users cannot start codes 63
		// or 64.
		if(!isAuthentication){
			editInfoText.setTextColor(Color.parseColor("#C8C8C8"));
			changeInfoText.setTextColor(Color.parseColor("#C8C8C8"));
			editInfoLayout.setEnabled((false));
			changeInfoLayout.setEnabled(false);
		}else{
			editInfoText.setTextColor(Color.parseColor("#000000"));
			changeInfoText.setTextColor(Color.parseColor("#000000"));
			editInfoLayout.setEnabled(true);
			changeInfoLayout.setEnabled(true);
		}
		// A bound bank card disables the bank card row, so code 65 cannot start from here.
		if(isBindBank==true){
			bankCardText.setTextColor(Color.parseColor("#C8C8C8"));
			bankCardLayout.setEnabled((false));
		}else{
			bankCardLayout.setEnabled(true);
		}
		
		// Sent on every resume, so the replies reach callback each time the screen comes back.
		RequestSender.getInstance().sendTextR(callback, this.getUserID());
	}
	/**
	 * Flags read from the current account and settings in onResume.
	 */
	Boolean isAuthentication;
	Boolean isBindBank;
	public MessageHandler callback ;
}
