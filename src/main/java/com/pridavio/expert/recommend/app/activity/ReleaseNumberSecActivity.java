/*
 * Collects the settings and text for publishing a number-lottery recommendation scheme and sends
 * them to the server. initData reads the picks, issue and lottery code from the launching Intent
 * and requests the price and discount lists. A single-column PickerView shown over the form lets
 * the user choose from those lists, and setTvContent copies the chosen label into the form and the
 * matching server value into sPrice or sDiscount. The publish branch of onClick checks the
 * required fields in a fixed order, sets the in-progress flag and then calls releaseNumberScheme.
 */
package com.pridavio.expert.recommend.app.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.model.ListDiscountInfo;
import com.pridavio.expert.recommend.app.model.ListPriceInfo;
import com.pridavio.expert.recommend.app.model.LotteryNumberIssueInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.ToastUtils;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.util.ViewUtils;
import com.pridavio.expert.recommend.app.view.PickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseNumberSecActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView title;
	private View include_choose_price;
	private View include_choose_discount;
	private View include_pickview;
	TextView tv_choose_price;
	private TextView tv_item_cur_price;
	TextView tv_choose_discount;
	private TextView tv_pv_cancle;
	private TextView tv_pv_sure;
	private EditText edit_schemetitle;
	private EditText edit_reason_content;
	private Button btn_bet_scheme;
	private PickerView pv_left;
	private PickerView pv_right;
	private CheckBox refundCheckBox;
	/**
	 * Server models behind the picker, used by index: setTvContent reads the same selected
	 * position from datas_price and datas_sPrice, so entry i here must match label i there. A
	 * price must not be confirmed while this is still null.
	 */
	List<ListPriceInfo.PriceInfo> datas_price = null;
	List<ListDiscountInfo.DiscountInfo> datas_discount = null;
	/**
	 * Picker labels appended by initPvDataLvStr. Nothing in this class clears them, so adding a
	 * model list a second time would duplicate every label.
	 */
	private List<String> datas_sPrice = new ArrayList<String>();
	private List<String> datas_sDiscount = new ArrayList<String>();
	/**
	 * Must be non-null by publish time, because releaseNumberScheme reads the issue name and end
	 * time from its result.
	 */
	private LotteryNumberIssueInfo mNumIssueInfo = null;
	private String sAllChoose;
	private final int ITEM_PRICE = 0x2;
	private final int ITEM_DISCOUNT = 0x3;
	/**
	 * -1 means no picker has been opened yet. In that state setTvContent matches no case and
	 * changes nothing.
	 */
	private int curPvItem = -1;
	/**
	 * Guards against a second publish request while one is outstanding.
	 */
	private boolean isReleaseing = false;
	private int mPosition;
	/**
	 * Server values, not display text: sPrice comes from PriceInfo.getPrice and sDiscount from
	 * DiscountInfo.getDiscountCoeff. Both stay null until a choice is confirmed.
	 */
	String sPrice, sDiscount;
	/**
	 * Sent as free_status. It is "1" when the refund box is checked at publish time and "0"
	 * otherwise.
	 */
	private String freeStatus = "0";
	int totalNum = 0;
	String sLotteryCode;

	@Override
	protected int setContentView() {
		return R.layout.act_release_number_sec;
	}

	@Override
	protected void initView() {
		title = (TextView) findViewById(R.id.title_name_tv);
		include_choose_price = findViewById(R.id.include_choose_price);
		include_choose_discount = findViewById(R.id.include_choose_discount);
		include_pickview = findViewById(R.id.include_pickerveiw);
		// Both included rows use the id tv_item_content, so each lookup is scoped to its own
		// include to get the right TextView.
		tv_choose_price = (TextView) include_choose_price
				.findViewById(R.id.tv_item_content);
		tv_item_cur_price = (TextView) include_choose_price
				.findViewById(R.id.tv_item_cur_price);
		tv_item_cur_price.setVisibility(View.VISIBLE);
		tv_choose_discount = (TextView) include_choose_discount
				.findViewById(R.id.tv_item_content);

		tv_pv_cancle = (TextView) findViewById(R.id.tv_cancle);
		tv_pv_sure = (TextView) findViewById(R.id.tv_sure);
		pv_left = (PickerView) include_pickview.findViewById(R.id.pv_left);
		pv_right = (PickerView) include_pickview.findViewById(R.id.pv_right);
		edit_schemetitle = (EditText) findViewById(R.id.edit_item_schemetitle_content);
		edit_schemetitle.setSingleLine(false);
		edit_reason_content = (EditText) findViewById(R.id.edit_item_reason_content);
		btn_bet_scheme = (Button) findViewById(R.id.btn_bet_scheme);
		// Only the left column of the picker is used, for both the price and the discount choice.
		pv_right.setVisibility(View.GONE);
		refundCheckBox = (CheckBox) findViewById(R.id.ckbox_publish_refund);
	}

	@Override
	protected void initData() {
		title.setText(R.string.str_title_name_act_release_scheme);
		addTitleButton();
		totalNum = getIntent().getIntExtra("totalNum", 0);
		sAllChoose = getIntent().getStringExtra("allchoose");
		mNumIssueInfo = (LotteryNumberIssueInfo) getIntent()
				.getSerializableExtra("issuenum");
		sLotteryCode = getIntent().getStringExtra("lottery_code");
		ViewUtils.setHintOrIgnore(tv_choose_discount,
				R.string.str_act_release_title_discount);
		// Two separate requests are sent, one after the other, each with its own callback that
		// receives this activity.
		getListPrice();
		getListDiscount();
	}

	private void addTitleButton() {
		findViewById(R.id.title_return_iv).setOnClickListener(
				new NumberSecBackClickListener(ReleaseNumberSecActivity.this));
	}

	/**
	 * Shows the blue publish background only when both the title and the reason are non-empty, and
	 * the gray one otherwise. It is reachable from the two text watchers, which are given this
	 * activity.
	 */
	final void checkBtnStatus() {
		if (!isNullEditStr(edit_schemetitle)
				&& !isNullEditStr(edit_reason_content)) {
			btn_bet_scheme.setBackgroundResource(R.drawable.selector_btn_blue_long);
		} else {
			btn_bet_scheme.setBackgroundResource(R.drawable.bg_btn_long_gray);
		}
	}

	@Override
	protected void setListener() {

		include_choose_price.setOnClickListener(this);
		include_choose_discount.setOnClickListener(this);
		tv_pv_sure.setOnClickListener(this);
		tv_pv_cancle.setOnClickListener(this);
		edit_schemetitle.addTextChangedListener(new SchemeTitleWatcher(this));
		edit_reason_content.addTextChangedListener(new ReasonContentWatcher(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Opening a picker disables both text fields so they can't be edited while the picker
		// covers the form. The cancel and confirm branches enable them again.
		if (id == R.id.include_choose_price) {
			setCurPvItem(ITEM_PRICE);
			pv_left.setData(datas_sPrice);
			include_pickview.setVisibility(View.VISIBLE);
			edit_schemetitle.setEnabled(false);
			edit_reason_content.setEnabled(false);

		} else if (id == R.id.include_choose_discount) {
			// A discount can't be picked by hand once the price label equals the free string. In
			// that case the discount is set from the first list entry when the price is confirmed.
			if (tv_choose_price.getText().toString()
					.equals(res.getString(R.string.str_free))) {
				ToastUtils.show(mContext,
						R.string.str_toast_price_free_discount_choose);
			} else {
				pv_left.setData(datas_sDiscount);
				setCurPvItem(ITEM_DISCOUNT);
				include_pickview.setVisibility(View.VISIBLE);
				edit_schemetitle.setEnabled(false);
				edit_reason_content.setEnabled(false);
			}

		} else if (id == R.id.tv_cancle) {
			edit_schemetitle.setEnabled(true);
			edit_reason_content.setEnabled(true);
			include_pickview.setVisibility(View.GONE);
		} else if (id == R.id.tv_sure) {
			// setTvContent runs before the picker is hidden and uses the position selected on
			// pv_left at that moment.
			setTvContent();
			edit_schemetitle.setEnabled(true);
			edit_reason_content.setEnabled(true);
			include_pickview.setVisibility(View.GONE);
			// Confirming a free price forces the discount to entry 0 of datas_discount, so that
			// list must already hold at least one entry.
			if (getCurPvItem() == ITEM_PRICE) {
				if (tv_choose_price.getText().toString()
						.equals(res.getString(R.string.str_free))) {
					tv_choose_discount
							.setText(getResources().getString(
									R.string.str_act_release_title_discount)
									+ datas_discount.get(0).getDiscountName());
					sDiscount = datas_discount.get(0).getDiscountCoeff();
				}
			}

		} else if (id == R.id.btn_bet_scheme) {
			// Checks run in order and stop at the first failure: price and discount chosen, then
			// title non-empty, then title at most 20 characters, then reason non-empty, then
			// reason length.
			if (isNullTvStr(tv_choose_price)
					|| isNullTvStr(tv_choose_discount)) {
				ToastUtils.show(mContext, "有必选项未选！");
			} else {
				if (isNullEditStr(edit_schemetitle)) {
					ToastUtils.show(mContext, "方案标题不能为空！");
				} else {
					int schemeTitleNum = edit_schemetitle.getText().length();
					if (schemeTitleNum > 20 || schemeTitleNum <= 0) {
						ToastUtils.show(mContext, "方案标题为20字以内");
					} else {
						if (isNullEditStr(edit_reason_content)) {
							ToastUtils.show(mContext, "推荐理由不能为空！");
						} else {
							int length = edit_reason_content.getText().length();
							// The reason must be 30 to 200 characters long: 29 is rejected, 30 and
							// 200 pass, and 201 is rejected.
							if (length > 200 || length < 30) {
								ToastUtils.show(mContext,
										"推荐理由30~200字以内");
							} else {
								if (isReleaseing()) {
									ToastUtils.show(mContext,
											R.string.str_toast_release_scheme_doing);
								} else {
									if (refundCheckBox.isChecked()) {
										freeStatus = "1";
									} else {
										freeStatus = "0";
									}
									// The flag is set before the request is sent, so a second tap
									// while the request is outstanding shows the in-progress toast
									// instead of sending again.
									setIsReleaseing(true);
									startLogoWaitDialog();
									releaseNumberScheme(UserSession.getUserInfo(mContext).getExpertsname(), 
											sPrice, sDiscount);
								}
							}
						}
					}
				}
			}
		}
	}

	public void setIsReleaseing(boolean isReleaseing) {
		this.isReleaseing = isReleaseing;
	}

	/**
	 * Maps a lottery code to a type number: "001" gives 1, "113" gives 2, "002" gives 3, "108"
	 * gives 4, and any other code gives 1. A null code throws a NullPointerException at equals.
	 */
	final int getLotteryType(String sLotteryCode) {
		int type = 1;
		if (sLotteryCode.equals("001")) {
			type = 1;
		} else if (sLotteryCode.equals("113")) {
			type = 2;
		} else if (sLotteryCode.equals("002")) {
			type = 3;
		} else if (sLotteryCode.equals("108")) {
			type = 4;
		}
		return type;
	}

	/**
	 * Asks for prices for the logged-in expert and this activity's lottery code, so a user session
	 * must exist.
	 */
	private void getListPrice() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("expertsName",
				UserSession.getUserInfo(mContext).getExpertsname());
		params.put("lotteryClassCode", sLotteryCode);
		ApiClient client = new ApiClient(mContext);
		client.requestData("commonExpertService,getPlanPriceList",
				params, new PriceListCallback(this));
	}

	/**
	 * The discount list request carries no parameters.
	 */
	private void getListDiscount() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		ApiClient client = new ApiClient(mContext);
		client.requestData(
				"commonExpertService,getPlanDiscountList", map,
				new DiscountListCallback(this));
	}

	public int getCurPvItem() {
		return curPvItem;
	}

	public void setCurPvItem(int curPvItem) {
		this.curPvItem = curPvItem;
	}

	public boolean isReleaseing() {
		return isReleaseing;
	}

	/**
	 * Writes the label chosen on the left picker column into the open row and stores the server
	 * value at the same index.
	 */
	private void setTvContent() {
		switch (curPvItem) {
		case ITEM_PRICE:// 调用价格选择器
			String s = datas_sPrice.get(pv_left.getSelected());
			// The free label is shown as it is. Any other label goes through the money format
			// string, so for example a label "10" would be shown in that currency format.
			tv_choose_price
					.setText(s.equals(res.getString(R.string.str_free)) ? s
							: String.format(
									res.getString(R.string.str_money_format), s));
			sPrice = datas_price.get(pv_left.getSelected()).getPrice();
			break;
		case ITEM_DISCOUNT:// 调用折扣选择器
			tv_choose_discount.setText(getResources().getString(
					R.string.str_act_release_title_discount)
					+ datas_sDiscount.get(pv_left.getSelected()));
			sDiscount = datas_discount.get(pv_left.getSelected())
					.getDiscountCoeff();
			break;
		}
	}

	/**
	 * Sorts each element by its runtime type into the price or discount label list and skips
	 * elements of any other type. It only appends, in the list's own order, which keeps labels
	 * aligned with datas_price or datas_discount only if those lists hold the same elements in the
	 * same order.
	 */
	final <T> void initPvDataLvStr(List<T> l) {
		for (T t : l) {
			if (t instanceof ListPriceInfo.PriceInfo) {
				ListPriceInfo.PriceInfo priceInfo = (ListPriceInfo.PriceInfo) t;
				datas_sPrice.add(priceInfo.getPriceName());
			} else if (t instanceof ListDiscountInfo.DiscountInfo) {
				ListDiscountInfo.DiscountInfo discountInfo = (ListDiscountInfo.DiscountInfo) t;
				datas_sDiscount.add(discountInfo.getDiscountName());
			}

		}
	}

	private boolean isNullEditStr(EditText edittext) {
		return TextUtils.isEmpty(edittext.getText().toString());
	}

	private boolean isNullTvStr(TextView tv) {
		return TextUtils.isEmpty(tv.getText().toString());
	}

	/**
	 * Formats n into the issue-title string and colours red only the first occurrence of n in the
	 * result. If n first appears inside the fixed text of the format, that earlier match is the
	 * part coloured.
	 */
	private SpannableString getTitleIssueShow(String n) {
		String s = String.format(
				res.getString(R.string.str_act_release_scheme_title_num), n);
		int startIndex = s.indexOf(n);
		SpannableString ss = new SpannableString(s);
		ss.setSpan(new ForegroundColorSpan(Color.RED), startIndex, startIndex
				+ n.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}

	/**
	 * Price and discount come in as arguments, while freeStatus, the text fields, the issue info
	 * and the lottery code are read from this activity. The full parameter map is logged before
	 * the request is sent.
	 */
	private void releaseNumberScheme(String sUserName, String sPrice, String sDiscount) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("expertsName", sUserName);
		map.put("recommendTitle", edit_schemetitle.getText()
				.toString());
		map.put("price", sPrice);
		map.put("free_status", freeStatus);
		map.put("erIssue", mNumIssueInfo.getResult()
				.getNAME());
		map.put("agintOrderBody", sAllChoose);
		map.put("expertsClassCode", "002");
		map.put("recommendExplain", edit_reason_content
				.getText().toString());
		map.put("endTime", mNumIssueInfo.getResult()
				.getEND_TIME());
		map.put("discount", sDiscount);
		map.put("lotteryClassCode", sLotteryCode);
		map.put("clientType", "1");
		map.put("publishVersion", UserSession.getVersionName(mContext));
		Logger.info("发布数字彩方案--参数-- > " + map.toString());

		ApiClient client = new ApiClient(mContext);
		client.requestData(
				"digitalExpertService,publishDigitalPlan", map,
				new ReleaseNumberResultCallback(this));

	}
}
