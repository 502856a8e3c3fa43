/*
 * Presents three share targets as MyCheckBoxes registered in the widget package's CheckBoxGroup,
 * whose events go through ShareEventHandler to the DialogCallback. The weixin box is hidden for
 * other package names. When WeixinUtil.checkExists reports false, it is disabled and given a grey
 * label with a 未安装 suffix. The cancel button sends -1 and closes only if the callback returns
 * true. show() resets the group and writes the stored message into the title view.
 */
package com.zentarex.control;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.common.wxapi.WeixinUtil;
import com.zentarex.widget.CheckBoxGroup;

public class ThreeLandingShareDialog extends BaseDialog implements
		View.OnClickListener {

	
	private Context context;
	private Button cancelButton;
	private TextView titleView;

	private String message;
	private int mode = 1;

	/**
	 * Package-private so ShareEventHandler can forward group events to it.
	 */
	DialogCallback callback;// 用来接收点击之后的回调

	private MyCheckBox qqWeiboCheckBox;
	private MyCheckBox weixinCheckBox;
	private MyCheckBox sinaCheckBox;

	private CheckBoxGroup checkGroup;

	public ThreeLandingShareDialog(Context context, DialogCallback callback,
			String message) {
		super(context);
		this.context = context;
		setCanceledOnTouchOutside(false);

		setContentLayout(R.layout.control_threelandingdialog);
		setContentView(getContentRoot());

		this.callback = callback;

		setMessage(message);

		initViews();
	}

	private void initViews() {
		checkGroup = new CheckBoxGroup(new ShareEventHandler(this));
		sinaCheckBox = (MyCheckBox) findViewById(R.id.control_threelandingdialog_share_sina);
		qqWeiboCheckBox = (MyCheckBox) findViewById(R.id.control_threelandingdialog_share_qq_weibo);
		weixinCheckBox = (MyCheckBox) findViewById(R.id.control_threelandingdialog_share_qq_weixin);
		// weixinCheckBox is hidden unless the package name is exactly "com.sylevo.caibo".
		if(!context.getPackageName().equals("com.sylevo.caibo")){
			weixinCheckBox.setVisibility(View.GONE);
		}
		
		
		sinaCheckBox.setText("新浪微博");
		sinaCheckBox.setTextColor(Color.WHITE);
		qqWeiboCheckBox.setText("腾讯微博");
		qqWeiboCheckBox.setTextColor(Color.WHITE);

		// The weixin box stays enabled only when this check passes; otherwise it is disabled and
		// greyed.
		boolean checkExists = WeixinUtil.checkExists(context);
		
		if(checkExists){
			weixinCheckBox.setText("微信朋友圈");
			weixinCheckBox.setTextColor(Color.WHITE);
		}else{
			weixinCheckBox.setText("微信朋友圈(未安装)");
			weixinCheckBox.setTextColor(Color.GRAY);
		}
		
		weixinCheckBox.setEnabled(checkExists);
		
		// Each box is registered with its own view id as the second argument, in weixin, sina, qq
		// weibo order.
		checkGroup.addCheckBox(weixinCheckBox, R.id.control_threelandingdialog_share_qq_weixin);
		checkGroup.addCheckBox(sinaCheckBox, R.id.control_threelandingdialog_share_sina);
		checkGroup.addCheckBox(qqWeiboCheckBox, R.id.control_threelandingdialog_share_qq_weibo);
		

		cancelButton = (Button) findViewById(R.id.control_threelandingdialog_cancel);

		titleView = (TextView) findViewById(R.id.control_threelandingdialog_title);

		cancelButton.setOnClickListener(this);
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(cancelButton)) {
			if (callback.handleAction(-1)) {
				dismiss();
			}
		}
	}

	@Override
	public void show() {
		super.show();
		// clearChecks runs on every show, not only the first. The title view then shows the
		// message field, since this dialog keeps no separate title.
		checkGroup.clearChecks();

		titleView.setText(getMessage());
	}
}
