/*
 * Builds a call-back recharge order from three bottom-sheet pickers (bank, province, city), a card
 * number, an amount and an optional coupon. The province choice drives the city list through
 * updateCities. The bank choice is turned into a code from BANKS when the bank dialog closes. The
 * pickers share ChoiceItem rows whose checked flag is reset from selected at each open. The
 * listener classes get this activity and work on its fields. onResume reloads the balance (1423)
 * and the coupons. ResponseSuccess handles the balance, the coupon list and the order reply
 * (1553).
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylevo.app.model.TaskResult1553;
import com.sylevo.caibo.CityInfo;
import com.sylevo.caibo.adapter.CouponAdapter;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibowin.R;
import com.sylevo.message.BookPacket;
import com.sylevo.message.SingleTextPacket;
import com.sylevo.protocol.data.YhmItem;
import com.sylevo.protocol.response.YhmListResponse;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * UnionPay voice call-back recharge: the user names the bank, the card's province and city, the
 * card number and the amount (the holder's name and ID number come from the account); the order
 * (1553) makes the bank call the user back to confirm the payment.
 */
public class Recharge_UnionPayActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Pairs of bank code and display name. The dialog shows the names, and the code is found by
	 * matching the chosen name back, so the names must stay distinct.
	 */
	static final String[][] BANKS = { { "ICBC", "中国工商银行" }, { "ABC", "中国农业银行" }, { "BOC", "中国银行" },
			{ "CCB", "中国建设银行" }, { "BCOM", "交通银行" }, { "CMB", "招商银行" }, { "CMBC", "中国民生银行" },
			{ "CIB", "兴业银行" }, { "SPDB", "上海浦东发展银行" }, { "CEB", "中国光大银行" }, { "PSBC", "中国邮政储蓄银行" } };

	TextView userNameView;
	TextView balanceView;
	TextView bankTv;
	TextView provinceTv;
	TextView cityTv;
	/**
	 * Holds the card-number EditText (R.id.unionpay_cardnum_et).
	 */
	EditText lastResultTv;
	/**
	 * Holds the amount EditText. Its watcher and the coupon button's empty check both read it.
	 */
	EditText lastResultTipTv;
	Button couponTv;
	/**
	 * Holds the submit view, which is handled by UnionPaySubmitListener rather than by onClick.
	 */
	TextView kaijiangTv;
	AlertDialog bankDialog;
	AlertDialog provinceDialog;
	AlertDialog cityDialog;
	AlertDialog couponDialog;
	AlertDialog helpDialog;
	AlertDialog tipDialog;
	/**
	 * Kept so that a bank list still showing can be dismissed before another one is built.
	 */
	PopupWindow popupWindow;
	ChoiceAdapter bankAdapter;
	ChoiceAdapter provinceAdapter;
	ChoiceAdapter cityAdapter;
	/**
	 * Rows for the three pickers. bankItems and provinceItems are built once in onCreate;
	 * cityItems is rebuilt for each province.
	 */
	ArrayList<ChoiceItem> bankItems = new ArrayList<ChoiceItem>();
	ArrayList<ChoiceItem> provinceItems = new ArrayList<ChoiceItem>();
	ArrayList<ChoiceItem> cityItems = new ArrayList<ChoiceItem>();
	/**
	 * Loaded once in onCreate. provinceItems is built in the same order, so an index into one is
	 * valid in the other.
	 */
	List<CityInfo> provinces = new ArrayList<CityInfo>();
	/**
	 * Names of the current province's cities; empty until updateCities runs.
	 */
	String[] cityNames = new String[0];
	boolean keepCity;
	ArrayList<YhmItem> couponList = new ArrayList<YhmItem>();
	ArrayList<YhmItem> availableCoupons = new ArrayList<YhmItem>();
	boolean couponSelected;
	String selectedCoupon = "";
	String servicePhone = "4005550100";
	/**
	 * Filled from the account in onCreate and only displayed.
	 */
	String realName = "";
	String idCardNo = "";
	String bankCode = "";
	String bankName = "";
	String bankInfo = "";
	String holderName = "";
	String idNumber = "";
	String cardNumber = "";
	String amount = "";
	String area = "";

	public static Intent newIntent(Context context) {
		return new Intent(context, Recharge_UnionPayActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_unionpayplug);
		setTitle("银联语音回拨充值");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton("首页", this);
		userNameView = (TextView) findViewById(R.id.recharge_username);
		balanceView = (TextView) findViewById(R.id.recharge_usermoney);
		bankTv = (TextView) findViewById(R.id.unionpay_bank_tv);
		provinceTv = (TextView) findViewById(R.id.unionpay_province_tv);
		cityTv = (TextView) findViewById(R.id.unionpay_city_tv);
		lastResultTv = (EditText) findViewById(R.id.unionpay_cardnum_et);
		lastResultTipTv = (EditText) findViewById(R.id.recharge_amount_et);
		couponTv = (Button) findViewById(R.id.yhm_btn);
		kaijiangTv = (TextView) findViewById(R.id.tijiao_btn);
		lastResultTipTv.addTextChangedListener(new UnionPayCouponWatcher(this));
		bankTv.setOnClickListener(this);
		provinceTv.setOnClickListener(this);
		cityTv.setOnClickListener(this);
		couponTv.setOnClickListener(this);
		kaijiangTv.setOnClickListener(new UnionPaySubmitListener(this));
		findViewById(R.id.reflesh).setOnClickListener(new UnionPayRefreshListener(this));
		findViewById(R.id.shuoming_imgbtn_rl).setOnClickListener(this);
		findViewById(R.id.unionpay_bank_help).setOnClickListener(this);
		findViewById(R.id.unionpay_root).setOnTouchListener(new UnionPayTouchDismissListener(this));

		realName = getUserTruename();
		idCardNo = getUserIDCard();
		((TextView) findViewById(R.id.unionpay_realname_tv)).setText(realName);
		((TextView) findViewById(R.id.unionpay_idcard_tv)).setText(idCardNo);
		// The rows carry only display names; the codes stay in BANKS.
		for (String[] bank : BANKS) {
			bankItems.add(new ChoiceItem(bank[1]));
		}
		provinces = SetLocationActivity.loadCities(this);
		for (CityInfo province : provinces) {
			provinceItems.add(new ChoiceItem(province.getName()));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume reloads the balance behind a progress dialog, then fetches coupons if
		// showYhmWay allows key 5.
		refresh();
		if (showYhmWay(5)) {
			getYhmList();
		}
	}

	void refresh() {
		requestSender.send(getClassName(), PacketFactory.buildPacket1423(getHandler(), getClientInfo(), getUserName()));
		showDialog(this, null);
	}

	/** Rebuilds the city list for the province at provinceIndex. */
	void updateCities(int provinceIndex) {
		// provinceIndex must be a valid index into provinces.
		cityNames = provinces.get(provinceIndex).getCityNames();
		// Cleared and refilled in place rather than replaced, so the same list object keeps
		// backing the city picker.
		cityItems.clear();
		for (String city : cityNames) {
			cityItems.add(new ChoiceItem(city));
		}
	}

	void clearChecked(List<ChoiceItem> items) {
		// Unticks every row without touching its committed selected flag.
		for (ChoiceItem item : items) {
			item.checked = false;
		}
	}

	/**
	 * The first coupon with a matching name wins; an unknown or empty name gives "".
	 */
	String getCouponKey(String name) {
		for (YhmItem item : couponList) {
			if (item.getName().equals(name)) {
				return item.getCode();
			}
		}
		return "";
	}

	/**
	 * Returns "0" for an unknown name, which callers can read as no minimum.
	 */
	String getCouponAmount(String name) {
		for (YhmItem item : couponList) {
			if (item.getName().equals(name)) {
				return item.getMinAmount();
			}
		}
		return "0";
	}

	/** A bottom-sheet list dialog over items, with done and cancel. */
	AlertDialog showChoiceDialog(List<ChoiceItem> items, ChoiceAdapter adapter,
			android.widget.AdapterView.OnItemClickListener itemListener, View.OnClickListener doneListener) {
		// Each open starts the ticks from the committed selections, so ticks left by a cancelled
		// session are dropped.
		for (ChoiceItem item : items) {
			item.checked = item.selected;
		}
		// The content is set after show() so the AlertDialog's own layout does not replace it.
		// Full width at the bottom makes it a bottom sheet.
		final AlertDialog dialog = new AlertDialog.Builder(appContext).show();
		dialog.getWindow().setContentView(R.layout.yhm_dialog_layout);
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(attributes);
		ListView listView = (ListView) dialog.getWindow().findViewById(R.id.brand_cat_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemListener);
		dialog.getWindow().findViewById(R.id.done_tv).setOnClickListener(doneListener);
		// Cancel only dismisses; the committed selected flags stay as they were.
		dialog.getWindow().findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Returned so the caller can keep the dialog and add its own dismiss handling.
		return dialog;
	}

	void showCouponDialog() {
		// Cleared on each open, so the coupon picker starts with no choice recorded.
		couponSelected = false;
		couponDialog = new AlertDialog.Builder(appContext).show();
		couponDialog.getWindow().setContentView(R.layout.yhm_dialog_layout);
		WindowManager.LayoutParams attributes = couponDialog.getWindow().getAttributes();
		attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
		attributes.gravity = Gravity.BOTTOM;
		couponDialog.getWindow().setAttributes(attributes);
		couponDialog.setCanceledOnTouchOutside(false);
		ListView listView = (ListView) couponDialog.getWindow().findViewById(R.id.brand_cat_listview);
		// A fresh adapter over availableCoupons on each open. The key and minimum lookups search
		// couponList instead.
		listView.setAdapter(new CouponAdapter(appContext, availableCoupons));
		listView.setSelector(new ColorDrawable(Color.GRAY));
		listView.setOnItemClickListener(new UnionPayItemClickListener(this));
		couponDialog.getWindow().findViewById(R.id.done_tv).setOnClickListener(new UnionPayConfirmListener(this));
		couponDialog.getWindow().findViewById(R.id.cancle_tv).setOnClickListener(new UnionPayDismissBpListener(this));
	}

	void showHelpDialog() {
		helpDialog = new AlertDialog.Builder(appContext).show();
		helpDialog.getWindow().setContentView(R.layout.shuoming_recharge_huibo);
		helpDialog.getWindow().findViewById(R.id.shuoming_close_btn).setOnClickListener(new UnionPayDismissFListener(this));
		// The phone row routes back into onClick, which offers to dial.
		helpDialog.getWindow().findViewById(R.id.relativeLayout_phone).setOnClickListener(this);
	}

	/** After an accepted order: the bank calls the user back. */
	void showTipDialog(String message) {
		// Shown only for a 1553 reply with code 0; its text is the server's message.
		tipDialog = new AlertDialog.Builder(appContext).show();
		tipDialog.getWindow().setContentView(R.layout.recharge_unionpaycallback);
		((TextView) tipDialog.getWindow().findViewById(R.id.unionpay_tip_tv)).setText(message);
		tipDialog.getWindow().findViewById(R.id.unionpay_tip_close_btn).setOnClickListener(new UnionPayDismissGListener(this));
	}

	/** The banks this channel takes, in a popup under the bank field; a touch elsewhere closes it. */
	void showBankPopup(View anchor) {
		TextView banks = new TextView(this);
		// A header, then one line per bank name in BANKS order.
		StringBuilder text = new StringBuilder("支持的银行：");
		for (String[] bank : BANKS) {
			text.append('\n').append(bank[1]);
		}
		banks.setText(text);
		banks.setBackgroundColor(Color.WHITE);
		banks.setPadding(20, 20, 20, 20);
		// Closes a popup that is still showing, so repeated taps do not stack two lists.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		popupWindow = new PopupWindow(banks, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Shown below the help view that was tapped.
		popupWindow.showAsDropDown(anchor);
	}

	void showServiceDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
		builder.setTitle("是否要拨打示例客服电话：");
		// Two items, the number and cancel; UnionPayCallDialogListener acts on the index chosen.
		builder.setItems(new String[] { "400-555-0100", "取消" }, new UnionPayCallDialogListener(this));
		builder.show();
	}

	@Override
	public void onClick(View v) {
		if (v.equals(getRightButton())) {
			gotoHome();
			return;
		}
		switch (v.getId()) {
		case R.id.unionpay_bank_tv:
			// A new adapter per open over the same bankItems, so ticks and selections persist
			// between opens.
			bankAdapter = new ChoiceAdapter(appContext, bankItems);
			bankDialog = showChoiceDialog(bankItems, bankAdapter, new UnionPayListItemClickListener(this),
					new UnionPayCheckConfirmListener(this));
			// Runs on every dismiss, through done or cancel, and maps whatever bankName holds to
			// its code. If no name matches, bankCode keeps its previous value.
			bankDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					for (String[] bank : BANKS) {
						if (bank[1].equals(bankName)) {
							bankCode = bank[0];
						}
					}
				}
			});
			break;
		case R.id.unionpay_province_tv:
			provinceAdapter = new ChoiceAdapter(appContext, provinceItems);
			provinceDialog = showChoiceDialog(provinceItems, provinceAdapter, new UnionPayRegionItemClickListener(this),
					new UnionPayRegionConfirmListener(this));
			break;
		case R.id.unionpay_city_tv:
			// Until a province is picked there are no cities, so tapping the city field first only
			// shows a toast.
			if (cityItems.isEmpty()) {
				showToast("请先选择开户省份");
				return;
			}
			cityAdapter = new ChoiceAdapter(appContext, cityItems);
			cityDialog = showChoiceDialog(cityItems, cityAdapter, new UnionPayBankItemClickListener(this),
					new UnionPayBankConfirmListener(this));
			break;
		case R.id.yhm_btn:
			// Coupons carry minimum amounts, so the coupon picker needs an amount first.
			if (lastResultTipTv.getText().length() == 0) {
				new com.zentarex.control.MessageDialog(appContext, 2, new UnionPayCallback(this), "", "亲，请先输入金额再选择优惠码").show();
			} else {
				showCouponDialog();
			}
			break;
		case R.id.shuoming_imgbtn_rl:
			showHelpDialog();
			break;
		case R.id.relativeLayout_phone:
			showServiceDialog();
			break;
		case R.id.unionpay_bank_help:
			showBankPopup(v);
			break;
		default:
			break;
		}
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
		switch (requestId) {
		case 1423:
			NewAccountSkimInfo info = (NewAccountSkimInfo) message.obj;
			balanceView.setText(info.accountBalance);
			userNameView.setText(getNickName());
			break;
		case 1635:
			couponList = ((YhmListResponse) message.obj).items;
			// An empty coupon list hides the coupon button.
			couponTv.setVisibility(couponList.size() == 0 ? View.GONE : View.VISIBLE);
			break;
		case 1553:
			TaskResult1553 result = (TaskResult1553) message.obj;
			// Code 0 means the order was taken, and the call-back tip shows. Any other code shows
			// the server's message as a toast.
			if (result.code == 0) {
				showTipDialog(result.message);
			} else {
				showToast(result.message);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		// Only a failed coupon fetch is handled here: the coupon button hides.
		if (requestId == 1635) {
			couponTv.setVisibility(View.GONE);
		}
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// Re-sends the stored request for 1423 or 1553, cast to the packet type used for each. A
		// missing bean or any other ID is dropped.
		RequestBean bean = getRequestBean(requestId);
		if (bean == null) {
			return;
		}
		if (requestId == 1423) {
			requestSender.send(getClassName(), (SingleTextPacket) bean);
		} else if (requestId == 1553) {
			requestSender.send(getClassName(), (BookPacket) bean);
		}
	}
}
