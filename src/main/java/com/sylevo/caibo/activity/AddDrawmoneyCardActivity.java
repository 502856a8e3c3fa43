/*
 * Collects the details of a bank card for withdrawals and submits them. On start it sends request
 * 1457, and the reply fills the card owner's name and ID number, which are shown on screen and
 * kept for the submission. The bank, province and city start as edit fields with arrows. Tapping
 * one swaps in its spinner and hides its arrow, and submit treats any arrow that is still visible
 * as an unfilled field. Submit needs the card number typed twice the same way, then sends request
 * 1621, and a result code of 0 closes the screen with RESULT_OK.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.db.BangDing_YanZhengList;
import com.sylevo.caibo.db.ChinaCity;
import com.sylevo.caibowin.R;
import com.sylevo.request.PacketFactory;
import com.sylevo.caibo.model.BankCardResponse;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.MessageDialog;

public class AddDrawmoneyCardActivity extends BaseActivity implements
		View.OnClickListener {
	Button cancelButton;
	ImageView bankArrow, bankArrowSheng, bankArrowShi;
	EditText bankIdEdit, bankIdConfirmEdit, bankAllNameEdit, bankNameEdit,
			shengEdit, shiEdit;
	TextView servicePhoneText, cardIdNumberText, cardOwnerText;
	Button submitButton;
	Spinner bankSpinner, shengSpinner, shiSpinner;
	ArrayAdapter<String> bankAdapter, shengAdapter, shiAdapter;
	/**
	 * The 17 entries line up with cases 0 to 16 of toBankCode, so reordering or inserting a name
	 * shifts the code that every later position maps to.
	 */
	String[] bankNames = new String[] { "中国工商银行", "中国农业银行", "中国银行", "中国建设银行",
			"国家开发银行", "中国进出口银行", "交通银行", "中信银行", "中国光大银行", "华夏银行", "中国民生银行",
			"广东发展银行", "平安银行", "招商银行", "兴业银行", "上海浦东发展银行", "中国邮政储蓄银行" };
	String[] shengList, shiList;
	ScrollView scrollView;
	LinearLayout allLayout;
	int selectedIndex;

	/**
	 * realName and idNumber come only from the 1457 reply and are sent back in 1621, so they are
	 * still null if submit runs before that reply arrives.
	 */
	String realName;
	String idNumber;
	String provinceName;
	String cityName;
	String bankBranch;

	ChinaCity chinaCity;

	static String usernameKey = "username";
	static String useridsKey = "userids";

	/**
	 * Maps a spinner position to a numeric code through a fixed table, for example index 6 gives
	 * 301, and any position outside 0 to 16 falls through to -1.
	 */
	int toBankCode(int selectIndex) {

		switch (selectIndex) {
		case 0:
			return 102;
		case 1:
			return 103;
		case 2:
			return 104;
		case 3:
			return 105;
		case 4:
			return 201;
		case 5:
			return 202;
		case 6:
			return 301;
		case 7:
			return 302;
		case 8:
			return 303;
		case 9:
			return 304;
		case 10:
			return 305;
		case 11:
			return 306;
		case 12:
			return 307;
		case 13:
			return 308;
		case 14:
			return 309;
		case 15:
			return 310;
		case 16:
			return 403;
		}
		return -1;
	}

	/**
	 * Sends a 1457 request with the given type and "-" for the last two arguments; the reply is
	 * handled in ResponseSuccess under type 1457.
	 */
	private void sendRequest(String type) {
		requestSender
				.send(getClassName(),
						PacketFactory.buildPacket1457(getHandler(),
								getClientInfo(), type, "-", "-"));
		showDialog(this, null);
	}

	@Override
	public void NeedResend(int type, Message mess) {
	}

	@Override
	public void ResponseError(int type, Message mess, boolean isNeedResend) {
	}

	@Override
	public void ResponseSuccess(int type, Message mess) {
		// The 1457 reply supplies the owner's name and ID number, shown on screen and stored for
		// the 1621 submission.
		if (type == 1457) {
			BangDing_YanZhengList resp = (BangDing_YanZhengList) mess.obj;
			cardOwnerText.setText(resp.realName);
			cardIdNumberText.setText(resp.idNumber);
			this.realName = resp.realName;
			this.idNumber = resp.idNumber;
		}

		if (type == 1621) {

			BankCardResponse rsp = (BankCardResponse) mess.obj;
			// Only resultCode 0 counts as success: setting RESULT_OK before finish lets the caller
			// see that a card was added.
			if (rsp.resultCode == 0) {

				Toast.makeText(appContext, "添加银行卡成功", Toast.LENGTH_LONG).show();
				this.setResult(RESULT_OK);
				this.finish();

			} else {
				// Falls back to a generic failure text when the server gives no message.
				if (!StringUtils.isEmpty(rsp.errorMessage)) {

					showLongToast(rsp.errorMessage);
				} else {
					showLongToast("添加银行卡失败");
				}
			}
		}
	}

	public void initTitle() {
		this.setTitle(R.string.addcardtitle);
		this.setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
	}

	public void initViews() {
		bankSpinner = (Spinner) findViewById(R.id.recharge_textview_bankname);
		shengSpinner = (Spinner) findViewById(R.id.recharge_spinner_wherebanksheng);
		shiSpinner = (Spinner) findViewById(R.id.recharge_spinner_wherebankshi);
		bankNameEdit = (EditText) findViewById(R.id.recharge_edittext_bankname);
		shengEdit = (EditText) findViewById(R.id.recharge_edittext_wherebanksheng);
		shiEdit = (EditText) findViewById(R.id.recharge_edittext_wherebankshi);
		// These edit fields stand in for their spinners until tapped; onClick swaps each one for
		// its spinner.
		bankNameEdit.setOnClickListener(this);
		shengEdit.setOnClickListener(this);
		shiEdit.setOnClickListener(this);

		bankIdEdit = (EditText) findViewById(R.id.recharge_textview_bankid);
		bankAllNameEdit = (EditText) findViewById(R.id.recharge_textview_bankallname);
		bankIdConfirmEdit = (EditText) findViewById(R.id.recharge_textview_bankid_two);
		servicePhoneText = (TextView) findViewById(R.id.internet_textview_bankiphone);
		scrollView = (ScrollView) findViewById(R.id.tixian_scrollview);
		allLayout = (LinearLayout) findViewById(R.id.tixian_all_lin);
		cardOwnerText = (TextView) findViewById(R.id.cardowner);
		cardIdNumberText = (TextView) findViewById(R.id.identity_card_number);

		servicePhoneText.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit_bound);
		submitButton.setOnClickListener(this);
		bankArrow = (ImageView) findViewById(R.id.bankarrow);
		bankArrowSheng = (ImageView) findViewById(R.id.bankarrowsheng);
		bankArrowShi = (ImageView) findViewById(R.id.bankarrowshi);

		// The bank spinner is backed by the fixed bankNames array, while the province spinner
		// below takes its items from ChinaCity.getSheng().
		bankAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item,
				bankNames);
		bankAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chinaCity = new ChinaCity();
		shengList = chinaCity.getSheng();
		shengAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item,
				shengList);
		shengAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bankSpinner.setAdapter(bankAdapter);
		shengSpinner.setAdapter(shengAdapter);

		// 序号变化事件监听器
		bankSpinner.setOnItemSelectedListener(new CardSelectedListener(this));
		shengSpinner.setOnItemSelectedListener(new CitySelectedListener(this));

	}

	@Override
	public void onClick(View v) {
		if (v.equals(submitButton)) {
			// A visible arrow means that bank, province or city chooser was never opened, so it
			// counts as missing, as do a blank full name or either blank card-number field;
			// whitespace-only text counts as blank because of trim.
			if (bankArrow.getVisibility() == View.VISIBLE
					|| bankArrowSheng.getVisibility() == View.VISIBLE
					|| bankArrowShi.getVisibility() == View.VISIBLE
					|| bankAllNameEdit.getText().toString().trim().equals("")
					|| bankIdEdit.getText().toString().trim().equals("")
					|| bankIdConfirmEdit.getText().toString().trim().equals("")) {
				new MessageDialog(appContext, 2, new AddDrawmoneyCardCallback(this),
						"提示", "请填写完整的信息").show();
			} else {
				// 获取省
				if (shengSpinner.getVisibility() == View.GONE) {
					provinceName = shengEdit.getText().toString();
				} else {
					provinceName = shengSpinner.getSelectedItem().toString();
				}
				// 获取市
				if (shiSpinner.getVisibility() == View.GONE) {
					cityName = shiEdit.getText().toString();
				} else {
					cityName = shiSpinner.getSelectedItem().toString();
				}

				// This compares untrimmed text, so "6222 " and "6222" count as different even
				// though both passed the trim-based blank check.
				if (bankIdEdit.getText().toString()
						.equals(bankIdConfirmEdit.getText().toString())) {
					// The reply arrives in ResponseSuccess as type 1621, where the result code
					// decides between finishing and showing an error.
					requestSender.send(getClassName(), PacketFactory.buildPacket1621(
							getHandler(), getClientInfo(), realName, "1", idNumber,
							bankIdEdit.getText().toString(), provinceName, cityName,
							bankBranch, bankAllNameEdit.getText().toString(), ""));
				}

				else {
					new MessageDialog(appContext, 2, new DrawmoneyCardCallback(this),
							"提示", "两次银行卡号输入不一致").show();
				}
			}
		} else if (v.equals(servicePhoneText)) {
			String phone = servicePhoneText.getText().toString();
			// ACTION_CALL places the call directly, using the displayed service text as the
			// number, and Android requires the CALL_PHONE permission for it.
			Intent dialerIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ phone));
			startActivity(dialerIntent);
		} else if (v.equals(cancelButton)) {
			this.finish();
		} else if (v.equals(bankNameEdit)) {
			// performClick opens the dropdown at once; hiding the arrow is what the submit check
			// later reads as "bank chosen", and the same pattern repeats for province and city.
			bankSpinner.performClick();
			bankSpinner.setVisibility(View.VISIBLE);
			bankNameEdit.setVisibility(View.GONE);
			bankArrow.setVisibility(View.GONE);
		} else if (v.equals(shengEdit)) {
			shengSpinner.performClick();
			shengSpinner.setVisibility(View.VISIBLE);
			shengEdit.setVisibility(View.GONE);
			bankArrowSheng.setVisibility(View.GONE);
		} else if (v.equals(shiEdit)) {
			shiSpinner.performClick();
			shiSpinner.setVisibility(View.VISIBLE);
			shiEdit.setVisibility(View.GONE);
			bankArrowShi.setVisibility(View.GONE);
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.addbankcard_index);
		// initTitle and initViews must run after setContentView, because findViewById needs the
		// layout in place.
		initTitle();
		initViews();
	}

	@Override
	protected void onStart() {
		// onStart runs every time the screen returns to the foreground, so 1457 is requested again
		// each time, not only after onCreate.
		sendRequest("1");
		super.onStart();

	}
}
