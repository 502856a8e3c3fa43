/*
 * Shows a user profile, either the signed-in user's own or another user's. onCreate reads the
 * target id, name and a mode byte from the extras built by createIntent, hides some sections for
 * admin names taken from settings, and then requestUserInfo sends a profile request whose replies
 * go to responseListener. showUserInfo fills the header, counts and follow button from a UserInfo.
 * The relation methods store a tag on that button, and onClick later compares the tag to pick the
 * follow, unfollow or unblock request. The mode byte and targetUserId steer most of these steps.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.UserInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.HomeActivity;
import com.zentarex.common.util.ImageUtils;

public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener{
	String pendingTitleText;
	private TextView  nicknameView ;
	private ImageView userHeaderImage;
	
	private ImageView titleBackImage;
	
	/**
	 * A null id or name is left out of the bundle, so getString in onCreate returns null for it.
	 * The mode is narrowed to a byte, so only values from -128 to 127 arrive unchanged; 300, for
	 * example, would arrive as 44.
	 */
	public static Intent createIntent(Context context,String userId,String userName,int activity){
		Intent intent = new Intent(context, PersonalInformationActivity.class);
		Bundle bundle = new Bundle();
		if(userId!=null){
			bundle.putString("user_id", userId);
		}
		if(userName!=null){
			bundle.putString("user_name",userName);
		}
		bundle.putByte("activity", (byte) activity);
		intent.putExtras(bundle);
		return intent;
	}
	
	private Button attentionButton;
	private LinearLayout attentionLayout;
	private TextView attentionCountView;
	private LinearLayout myBlogLayout;
	private TextView myBlogNumView;
	private LinearLayout fansLayout;
	private TextView fansCountView;
	/**
	 * Mode from the "activity" extra. A value of 2 selects the table-style profile request and
	 * makes the right button refresh. Values 0, 1 and 3 select the account request and let
	 * showUserInfo drive the follow button.
	 */
	private byte activityType;
	private String targetUserId;
	private String targetUserName;
	private Account currentAccount = null;
	private LinearLayout personalInfoLayout;
	
	private RelativeLayout atMeLayout;
	private RelativeLayout messageLayout;
	private RelativeLayout hemaiLayout;
	private RelativeLayout caipiaoLayout;
	/**
	 * Set by the two bottom rows in onClick, which send the same request; this flag is the only
	 * thing that tells the two taps apart.
	 */
	boolean hemaiSelected;

	@Override
	public void ResponseSuccess(int aRequestTypeId, Message aMessage) {
		// Any successful reply closes the wait dialog, whether it answers the profile request or a
		// follow action. The error and resend callbacks leave the dialog open.
		closeLogoWaitDialog();
	}

	@Override
	public void ResponseError(int aRequestTypeId, Message aMessage, boolean isKeep) {
		
	}

	@Override
	public void NeedResend(int aRequestTypeId, Message aMessage) {
		
	}
	
	private void hideTitleBar() {
		setTitleGone();
	
	}
	
	/**
	 * Values 0 and 2 give the follow tag, and 1 and 3 give the unfollow tag. Any other value
	 * leaves the button as it was. onClick compares the tag, not the label.
	 */
	void updateAttentionButton(int attentionRelation){
		switch (attentionRelation) {
		case 0:
		case 2:
			attentionButton.setTag("关注");
			attentionButton.setText("关注");
			break;
		case 1:
			attentionButton.setTag("取消关注");
			attentionButton.setText("取消关注");
			break;
		case 3:
			attentionButton.setTag("取消关注");
			attentionButton.setText("取消关注");
			break;
		default:
			break;
		}
	}
	
	/**
	 * The block relation is checked first. For 0 or 1 the follow relation decides, and for 2 or 3
	 * the unblock tag is set. Example: relation 1 with follow relation 3 gives the unfollow tag,
	 * while relation 3 gives the unblock tag whatever the follow relation is.
	 */
	private void updateRelationButton(int relation , int attRelation) {
		switch (relation) {
		case 0:
		case 1:
			updateAttentionButton(attRelation);
			break;
		case 2:
			attentionButton.setTag("解绑黑名单");
			attentionButton.setText("取消关注");
			break;
		case 3:
			attentionButton.setTag("解绑黑名单");
			attentionButton.setText("取消关注");
			break;
		default:
			break;
		}
	}
	
	/**
	 * onCreate calls this before the admin check, because that check hides layouts looked up here.
	 * The back image uses the shared imageClickListener instead of onClick.
	 */
	private void bindViews() {
		userHeaderImage = (ImageView) findViewById(R.id.user_header_image);
		nicknameView = (TextView) findViewById(R.id.nickname);
		
		titleBackImage = (ImageView) findViewById(R.id.mydata_titleback);
		titleBackImage.setOnClickListener(imageClickListener);
		
		attentionButton = (Button) findViewById(R.id.hisinfo_attbtn);
		attentionButton.setOnClickListener(this);
		attentionLayout = (LinearLayout) findViewById(R.id.attention);
		attentionLayout.setOnClickListener(this);
		attentionCountView = (TextView) findViewById(R.id.attention_count);
		
		
		myBlogLayout = (LinearLayout) findViewById(R.id.rl_myblog);
		myBlogLayout.setOnClickListener(this);
		myBlogNumView=(TextView)findViewById(R.id.rl_myblog_num_tv);
		
		fansLayout = (LinearLayout) findViewById(R.id.fans);
		fansLayout.setOnClickListener(this);
		fansCountView = (TextView) findViewById(R.id.fans_count);
		
		atMeLayout=(RelativeLayout)findViewById(R.id.personinfo_rl_atme);
		atMeLayout.setOnClickListener(this);
		messageLayout=(RelativeLayout)findViewById(R.id.personinfo_rl_message);
		messageLayout.setOnClickListener(this);
		hemaiLayout=(RelativeLayout)findViewById(R.id.personinfo_rl_hemai);
		hemaiLayout.setOnClickListener(this);
		caipiaoLayout=(RelativeLayout)findViewById(R.id.personinfo_rl_caipiao);
		
		personalInfoLayout=(LinearLayout)findViewById(R.id.persional_info);
		caipiaoLayout.setOnClickListener(this);
	}
	
	

	

	private void requestUserInfo() {
		// Any running dialog is closed before each request. Modes outside 0 to 3 send nothing but
		// still show the dialog, which is created on the first call and restarted on later calls.
		closeLogoWaitDialog();
		
		if (activityType == 2) {
			 requestId = RequestSender.getInstance().sendTextTripleTableI("android",targetUserId,targetUserName, responseListener);
		} else if (activityType == 1||activityType==3||activityType==0) {
			requestId =RequestSender.getInstance().sendTextTripleAccountJ("android",targetUserId,targetUserName, responseListener);
		}
		if(logoWaitDialog == null){
			initLogoWaitDialog(true);
		}else{			
			startLogoWaitDialog();
		}
	}

	UserInfo cachedUserInfo;
	/**
	 * A null argument is ignored. The header URL is saved to settings only when the profile's id
	 * matches the signed-in account. The message row is shown only when isMater equals "1".
	 */
	public void showUserInfo(UserInfo userInfo) {
		if (userInfo != null) {
			ImageUtils.loadImage(appContext, userInfo.mUser.mHeadURL, userHeaderImage,
					R.drawable.default_portrait, -1);
			if(userInfo.mUser.mUserID.equals(currentAccount.userId)){
				AppSettings.setSettingString(PersonalInformationActivity.this, "headUrl", userInfo.mUser.mHeadURL);
			}
			nicknameView.setText(userInfo.mUser.mNickname);
			attentionCountView.setText(String.valueOf(userInfo.mAttentionNum));
			myBlogNumView.setText(String.valueOf(userInfo.mTweetNum));
			fansCountView.setText(String.valueOf(userInfo.mFansNum));
			if(userInfo.isMater.equals("1")){
				messageLayout.setVisibility(View.VISIBLE);
			}else{
				messageLayout.setVisibility(View.GONE);
			}
			
			if(activityType == 1
					||activityType==3
					||activityType==0){
				String senderNickname = currentAccount.nickName;
				String senderUserId = currentAccount.userId;
				updateRelationButton(userInfo.mIsBlackRelation ,userInfo.mIsAtt);
				 if(userInfo.mUser.mNickname.equals(senderNickname) ||userInfo.mUser.mUserID.equals(senderUserId)){//查看自己的资料时隐藏关注按钮
					 // If the screen was opened without an id, the id from the reply is adopted so
					 // that later clicks have a target; both branches do this.
					 if(targetUserId==null)
							targetUserId=userInfo.mUser.mUserID;
					 attentionButton.setVisibility(View.GONE);
					 closeLogoWaitDialog();
				 }else if(targetUserId==null)
					 targetUserId=userInfo.mUser.mUserID;
			}
		}
	}
	short requestId;
	public MessageHandler responseListener = new PersonalInformationHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 1 switches to another user. The id comes from
		// the "userid" extra and the profile is reloaded, while the name keeps its old value.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				targetUserId = data.getStringExtra("userid");
				requestUserInfo();
				break;
			}
		}
	}
	
@Override
	public void onClick(View v) {
		if (v.equals(attentionLayout)) {
			startActivity(FriendActivity.createAttentionIntent(this, targetUserId, false));
		} else if (v.equals(fansLayout)) {
			startActivity(FriendActivity.createFansIntent(this, targetUserId));
		} else if (v.equals(myBlogLayout)){
			startActivity(TimeLineBlogListActivity.createIntent(this,targetUserId,targetUserName));
		} else if (v.equals(attentionButton)) {
			// The tag set by the relation methods picks the request, and each branch starts the
			// wait dialog that ResponseSuccess closes. A tag that matches none of the branches
			// sends nothing.
			String tag = attentionButton.getTag().toString();
			if (tag.equals("关注")) {
				RequestSender.getInstance().sendTextAccountAlt(targetUserId, responseListener);
				startLogoWaitDialog();
			} else if (tag.equals("取消关注")) {
				RequestSender.getInstance().sendTextAccountD(targetUserId, responseListener);
				startLogoWaitDialog();
			} else if (tag.equals("解绑黑名单")) {
				RequestSender.getInstance().sendTextAccountF(targetUserId, responseListener);
				startLogoWaitDialog();
			}else if(tag.equals("加入黑名单")) {
				RequestSender.getInstance().sendTextAccountE(targetUserId, responseListener);
				startLogoWaitDialog();
				
			}
		} else if(v.equals(getLeftButton())){
			this.finish();
		}else if(v.equals(getRightButton())) {
			// In mode 2 the right title button reloads the profile; in every other mode it opens
			// the home screen.
			if(activityType==2)
				requestUserInfo();
			else{
				Intent intent = new Intent(this, HomeActivity.class);
				startActivity(intent);
			}
				
		}else if(v.equals(atMeLayout)){
			// Pre-fills a new post with "@", the shown nickname and a space, for example "@Tom ".
			startActivity(SendblogActivity.getAtPersonalIntent(this, "@"+nicknameView.getText().toString()+" "));
		}else if(v.equals(messageLayout)){
			startActivity(SendLetterActivity.createIntent(this, targetUserId, "", 1));
		}else if(v.equals(hemaiLayout)){
			RequestSender.getInstance().sendTextP(responseListener,nicknameView.getText().toString());
			hemaiSelected=true;	
		}else if(v.equals(caipiaoLayout)){
			RequestSender.getInstance().sendTextP(responseListener,nicknameView.getText().toString());
			 hemaiSelected=false;
		}
	}
	
	
	String[] weiboAdminAccounts;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newpersonal_info);
		
		// The setting is split only when it contains a comma. "a,b" yields two admin names, while
		// a single "a" yields an empty list.
		String weiboAdminStr = AppSettings.getOptionalString(appContext, "key_weibo_admin_accounts");
		if(weiboAdminStr!=null&&weiboAdminStr.contains(",")){
			weiboAdminAccounts = weiboAdminStr.split(",");
		}else{
			weiboAdminAccounts = new String[0];
		}
		
		currentAccount = CaiboApp.getInstance().getCurrentAccount();
		bindViews();
		// Extras must be present. A null user_name skips the admin check in the loop below.
		Bundle bundle = getIntent().getExtras();
		targetUserId = bundle.getString("user_id");
		targetUserName = bundle.getString("user_name");
		activityType = bundle.getByte("activity");
		hideTitleBar();
		
		//管理员账号不显示合买、彩票和个人信息
		for(int i=0;i<weiboAdminAccounts.length;i++){
			// Only the target name is trimmed, not the entries. " Tom" matches an entry "Tom", but
			// "a, b" stores " b", which never matches.
			if(targetUserName!=null&&weiboAdminAccounts[i].equals(targetUserName.trim())){
				hemaiLayout.setVisibility(View.GONE);
				caipiaoLayout.setVisibility(View.GONE);
				personalInfoLayout.setVisibility(View.GONE);
			}
		}
		// Runs last so the fields from the extras and the hidden sections are in place before any
		// reply arrives.
		requestUserInfo();
	
	}

	@Override
	public void onResume() {
		super.onResume();
		if(cachedUserInfo!=null&&activityType==2){
			showUserInfo(cachedUserInfo);
		}
	}
}
