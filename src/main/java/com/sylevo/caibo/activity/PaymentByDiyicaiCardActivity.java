/*
 * Recharges the signed-in account with a card number and password. onResume requests the account
 * summary (task 1423) and shows the balance and nickname. submitRecharge checks the inputs and
 * sends task 1118, and a 1118 or 1125 reply with status 1 opens a result dialog whose buttons
 * route back into onClick. A 1635 reply fills brands, which decides whether the coupon button
 * shows and feeds the coupon picker dialog. Dialog buttons are handled partly by onClick and
 * partly by small listener classes that receive this activity.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.adapter.CouponAdapter;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibowin.R;
import com.sylevo.protocol.data.YhmItem;
import com.sylevo.protocol.message.TypeText4Packet;
import com.sylevo.message.SingleTextPacket;
import com.sylevo.protocol.response.YhmListResponse;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.sylevo.protocol.response.RechargeResult;
import com.zentarex.common.ClickEventUtil;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;

import java.util.ArrayList;

/**
 * 彩金卡充值
 */
public class PaymentByDiyicaiCardActivity extends BaseActivity implements View.OnClickListener
{
	EditText cardIdInput, cardPwdInput;
	TextView balanceView, nickNameView;
	Button submitButton; // 提交button
	ImageButton problemButton, explainButton;
	Button explainCloseButton, continueButton, successButton, brandButton;
	double accountBalance;
	double freezeCash;
	AlertDialog explainDialog;
	AlertDialog responseDialog; // 充值金额后的响应
	RelativeLayout phoneLayout, explainLayout;
	AlertDialog brandDialog;
	CouponAdapter brandAdapter;
	TextView doneView;
	TextView cancelView;
	ListView brandListView;
	String userName;

	/**
	 * Builds an explicit intent with no extras.
	 */
	public static Intent newIntent(Context ctx){
		return new Intent(ctx, PaymentByDiyicaiCardActivity.class);
	}

	/** 初始化页面 */
	private void initViews()
	{
		setTitle("彩金卡充值");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("首页", this);
		baseLayout.titleLayout.setBackgroundDrawable(null);
		cardIdInput = (EditText) findViewById(R.id.payment_diyiciacard_edit_cradid);
		cardPwdInput = (EditText) findViewById(R.id.payment_diyiciacard_edit_cradpwd);
		balanceView = (TextView) findViewById(R.id.recharge_usermoney);
		nickNameView = (TextView) findViewById(R.id.recharge_username);
		submitButton = (Button) findViewById(R.id.tijiao_btn);
		explainButton = (ImageButton) findViewById(R.id.shuoming_imgbtn);
		explainLayout = (RelativeLayout) findViewById(R.id.shuoming_imgbtn_rl);

		submitButton.setOnClickListener(this);
		explainLayout.setOnClickListener(this);

		brandButton = (Button) findViewById(R.id.yhm_btn);
		brandButton.setOnClickListener(this);
	}

	/**
	 * Runs on every onResume, so the balance is reloaded whenever the page comes back into view;
	 * it also opens a wait dialog.
	 */
	final void loadAccountInfo()
	{
		userName = getUserName();
		requestSender.send(getClassName(),
				PacketFactory.buildPacket1423(getHandler(), getClientInfo(), userName));
		showDialog(this, null);
	}

	/**
	 * Offers a choice between calling and cancelling; the chosen index is handled by
	 * PaymentDiyicaiCardCallDialogListener.
	 */
	final void showServiceDialog()
	{
		final String[] items = new String[] { "400-555-0100", "取消" };
		AlertDialog.Builder builder;

		builder = new AlertDialog.Builder(appContext);
		builder.setTitle("是否要拨打示例客服电话：");

		builder.setItems(items, new PaymentDiyicaiCardCallDialogListener(this));

		builder.show();
	}

	/** 请求事件监听处理 */
	@Override
	public void ResponseSuccess(int taskId, Message msg)
	{
		switch (taskId)
		{
			case 1423:
				NewAccountSkimInfo info = (NewAccountSkimInfo) msg.obj;
				String rmbStr = info.accountBalance;
				String freezeCashStr = info.freezeCash;
				// Both strings must parse as numbers, since Double.parseDouble throws on null or
				// non-numeric text.
				accountBalance = Double.parseDouble(rmbStr);
				freezeCash = Double.parseDouble(freezeCashStr);
				// The balance is printed as a double, so a value of 12 appears as "12.0".
				balanceView.setText("" + accountBalance);
				nickNameView.setText(CaiboApp.getInstance().getCurrentAccount().nickName);
				break;
			case 1118:
			case 1125:
				RechargeResult data = (RechargeResult) msg.obj;
				// The result dialog and the analytics event follow only status 1, but the server
				// message is shown as a toast either way.
				if (data.status == 1)
				{
					showResponseDialog(appContext);
					doMobClick(ClickEventUtil.buildEvent(153, "caijinkachongzhi"));
				}
				showToast(data.getMessage());
				break;
			case 1635:
				YhmListResponse brandRecord = (YhmListResponse) msg.obj;
				brands = new ArrayList<YhmItem>();
				// brands is replaced by the reply's list; an empty list hides the coupon button,
				// and any other list shows it.
				brands = brandRecord.items;
				if (brands.size() == 0)
				{
					brandButton.setVisibility(View.GONE);
				}
				else
				{
					brandButton.setVisibility(View.VISIBLE);
				}
				break;

		}
	}

	@Override
	public void NeedResend(int taskId, Message msg)
	{
		SingleTextPacket textPacket;
		TypeText4Packet rechargePacket;
		// Resends the saved request for its task id: 1423 as a SingleTextPacket, 1118 and 1125 as
		// a TypeText4Packet. With no saved bean or any other id, nothing is resent.
		RequestBean requestBean = getRequestBean(taskId);
		if (requestBean != null)
		{
			if (taskId == 1423)
			{
				textPacket = (SingleTextPacket) requestBean;
				requestSender.send(getClassName(), textPacket);
			}
			else if (taskId == 1125
					|| taskId == 1118)
			{
				rechargePacket = (TypeText4Packet) requestBean;
				requestSender.send(getClassName(), rechargePacket);
			}
		}
	}

	/** 请求失败 */
	@Override
	public void ResponseError(int taskId, Message msg, boolean isRespError)
	{

	}

	String lastUserName = "";
	@Override
	protected void onResume()
	{
		super.onResume();
		loadAccountInfo();
		if (showYhmWay(7))
		{

		}
	}

	/** 发送请求 */
	public void submitRecharge()
	{
		String cardid = cardIdInput.getText().toString();
		String pwd = cardPwdInput.getText().toString();

		// Both fields must be non-empty, then the card number needs at least 13 characters and the
		// password exactly 8; a 12-character number or a 9-character password only gets a toast.
		if (isNonEmpty(cardid) && isNonEmpty(pwd))
		{
			if (cardid.length() < 13 || pwd.length() != 8)
			{
				showToast("卡号必须大于或等于13位，密码必须为8位");
			}
			else
			{
				// Sends the recharge as task 1118 with the fixed arguments shown, then opens a
				// wait dialog and records an analytics event.
				requestSender.send(
						getClassName(),
						PacketFactory.buildPacket1118(getHandler(), getClientInfo(), 4, cardid, pwd,
								null, ""));
				showDialog(this, null);
				MobclickAgent.onEvent(appContext, "event_wodecaipiao_chongzhi_queren_fangshi", "彩金卡充值");
			}
		}
		else
		{
			showToast("请输入卡号和密码");
		}
	}

	/** 判断非空 */
	private Boolean isNonEmpty(String str)
	{
		// Nothing is trimmed, so a string of spaces counts as non-empty.
		if ((str != null) && (!str.equals("")))
			return true;
		else
			return false;
	}

	@Override
	public void onClick(View v)
	{
		// This check is not exclusive: after going home, the switch still runs on the same view's
		// id.
		if (v.equals(getRightButton()))
		{
			gotoHome();
		}
		switch (v.getId())
		{

			case R.id.shuoming_imgbtn_rl:
				showExplainDialog(this);
				break;
			case R.id.yhm_btn:
				// The coupon picker opens only once both card fields hold text; otherwise a
				// message dialog asks for them first.
				if (StringUtils.isEmpty(cardIdInput.getText())
						|| StringUtils.isEmpty(cardPwdInput.getText())) {
					new MessageDialog(appContext, 2, 
							new PaymentDiyicaiCardCallback(this), "", "亲，请先输入卡号和密码再选择优惠码").show();
				} else {
					showBrandDialog();
				}
				break;
			case R.id.tijiao_btn:
				submitRecharge();
				break;
			case R.id.reflesh:
				loadAccountInfo();
				break;
			case R.id.chongzhiproblem_imgbtn:
				showExplainDialog(this);
				break;
			// Closes the result dialog and posts message 0 to accountReloadHandler.
			case R.id.jixuchongzhi_btn:
				responseDialog.dismiss();
				accountReloadHandler.sendEmptyMessage(0);
				break;
			// Returns RESULT_OK to the caller and closes this page.
			case R.id.succhongzhi_btn:
				setResult(RESULT_OK);
				finish();
				responseDialog.dismiss();
				break;
		};
	}

	/**
	 * Receives message 0 when the user chooses to continue recharging.
	 */
	Handler accountReloadHandler = new PaymentDiyicaiCardHandler(this);

	String serviceNumber = "4005550100";

	/** 充值金额后的响应处理 */
	public void showResponseDialog(Context context)
	{
		// The dialog is shown before its window content is replaced with the custom layout, and
		// its three buttons report to onClick.
		responseDialog = new android.app.AlertDialog.Builder(context).show();
		responseDialog.getWindow().setContentView(R.layout.response_dialog);
		problemButton = (ImageButton) responseDialog.findViewById(R.id.chongzhiproblem_imgbtn);
		continueButton = (Button) responseDialog.findViewById(R.id.jixuchongzhi_btn);
		successButton = (Button) responseDialog.findViewById(R.id.succhongzhi_btn);

		problemButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		successButton.setOnClickListener(this);
	}

	boolean brandLoaded = false;
	public ArrayList<YhmItem> brands = new ArrayList<YhmItem>();

	public void showBrandDialog()
	{
		brandLoaded = false;

		// Full-width dialog anchored at the bottom; touches outside it don't cancel it, which
		// leaves the done and cancel views to handle it.
		brandDialog = new android.app.AlertDialog.Builder(appContext).show();
		brandDialog.getWindow().setContentView(R.layout.yhm_dialog_layout);
		WindowManager.LayoutParams lp = brandDialog.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.BOTTOM;
		brandDialog.getWindow().setAttributes(lp);
		brandDialog.setCanceledOnTouchOutside(false);

		doneView = (TextView) brandDialog.getWindow().findViewById(R.id.done_tv);
		cancelView = (TextView) brandDialog.getWindow().findViewById(R.id.cancle_tv);
		brandListView = (ListView) brandDialog.getWindow().findViewById(R.id.brand_cat_listview);
		// A new CouponAdapter is made on each opening from the current brands list, which comes
		// from the 1635 reply.
		brandAdapter = new CouponAdapter(appContext, brands);
		brandListView.setAdapter(brandAdapter);
		brandListView.setSelector(new ColorDrawable(android.graphics.Color.GRAY));
		brandAdapter.notifyDataSetChanged();

		brandListView.setOnItemClickListener(new PaymentDiyicaiCardItemClickListener(this));
		doneView.setOnClickListener(new PaymentDiyicaiCardConfirmListener(this));
		cancelView.setOnClickListener(new PaymentDiyicaiCardCancelListener(this));
	}

	/** 充值说明 */
	public void showExplainDialog(Context context)
	{
		// Opened both from the page's explain area and from the result dialog's problem button.
		explainDialog = new android.app.AlertDialog.Builder(context).show();
		explainDialog.getWindow().setContentView(R.layout.shuoming_recharge_caijinka);
		explainCloseButton = (Button) explainDialog.getWindow().findViewById(R.id.shuoming_close_btn);
		phoneLayout = (RelativeLayout) explainDialog.getWindow().findViewById(R.id.relativeLayout_phone);

		explainCloseButton.setOnClickListener(new PaymentDiyicaiCardDismissListener(this));
		phoneLayout.setOnClickListener(new PaymentDiyicaiCardClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Only builds the views; the account request is sent from onResume, which follows
		// onCreate.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paymentbydiyicaicard);
		initViews();
	}
}
