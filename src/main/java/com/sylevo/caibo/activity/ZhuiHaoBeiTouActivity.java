/*
 * Drives a screen for editing a chase-number betting plan: zhuiHaoList holds one BetItem per
 * issue, each with a multiple, and the screen shows their summed cost. onCreate wires the views,
 * reads the launching Intent's extras and, when no plan was passed in, sends request 1563 for
 * upcoming issues; ResponseSuccess appends those issues to issueList and seeds zhuiHaoList.
 * onClick grows, shrinks, recomputes or resets zhuiHaoList, using issueList by index to fill in
 * issue numbers, then refreshes the adapter and the total. The done and clear buttons hand the
 * plan back to the caller through buildResultIntent.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibowin.R;
import com.sylevo.lottery.model.BetItem;
import com.sylevo.net.data.ZhuiHaoIssueResponse;
import com.sylevo.message.ZhuiHaoRequest;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.AlarmDialog;
import com.zentarex.widget.LoadingDialog;
import com.zentarex.widget.slideexpandablelistview.ExpandCollapseAnimation;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 追号倍投 代码controller
 */
public class ZhuiHaoBeiTouActivity extends BaseActivity implements
		View.OnClickListener {

	TextView qiShuView, betCountView, maxQiShuView, howToCalcView;
	EditText shouYiLvEdit;
	Button addButton, minusButton, calculateButton, doneButton;
	CheckBox zhuiTingCheckBox;
	LinearLayout shouYiLayout, inputLayout, zhuiQiLayout, bodyLayout,
			dividerLayout;
	TextView totalMoneyView;
	ListView listView;
	/**
	 * Read from the "comfromloadproject" extra, which neither factory method below writes, so it
	 * is true only when a caller adds that key itself.
	 */
	boolean fromLoadProject = false;
	ZhuiHaoBeiTouListAdapter adapter;

	/**
	 * Prize amount taken from the Intent; used both for the yield check in loadIntentData and in
	 * the multiple formula of the calculate button.
	 */
	int bonus = 0;

	/**
	 * Packs the arguments under the keys that loadIntentData reads back. "maxqishu" is not
	 * written, so getInt returns 0 and maxQiShu keeps its default of 120.
	 */
	public static Intent createIntent(Context context, String lotteryid, int zhushu,
			int qishu, int beishu, int bonus, boolean calc, boolean zhuiting,
			String currentIssue, boolean isZhuiHaoSetted,
			ArrayList<BetItem> zhuiHaoDatas, ArrayList<String> issueList, boolean zhuijia) {
		Intent intent = new Intent(context, ZhuiHaoBeiTouActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("lotteryid", lotteryid);
		bundle.putBoolean("calculate", calc);
		bundle.putBoolean("zhuiting", zhuiting);
		bundle.putInt("zhushu", zhushu);
		bundle.putInt("qishu", qishu);
		bundle.putInt("beishu", beishu);
		bundle.putInt("bonus", bonus);
		bundle.putString("currentissue", currentIssue);
		bundle.putBoolean("iszhuihaosetted", isZhuiHaoSetted);
		bundle.putSerializable("zhuihaodatas", zhuiHaoDatas);
		bundle.putStringArrayList("issuelist", issueList);
		bundle.putBoolean("zhuijia", zhuijia);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Same extras as createIntent plus "maxqishu"; only a positive value replaces the default cap
	 * of 120 in loadIntentData.
	 */
	public static Intent createIntentWithMaxQiShu(Context context, String lotteryid,
			int zhushu, int qishu, int beishu, int bonus, boolean calc,
			boolean zhuiting, String currentIssue, boolean isZhuiHaoSetted,
			ArrayList<BetItem> zhuiHaoDatas, ArrayList<String> issueList, boolean zhuijia,
			int maxqishu) {
		Intent intent = new Intent(context, ZhuiHaoBeiTouActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("lotteryid", lotteryid);
		bundle.putBoolean("calculate", calc);
		bundle.putBoolean("zhuiting", zhuiting);
		bundle.putInt("zhushu", zhushu);
		bundle.putInt("qishu", qishu);
		bundle.putInt("beishu", beishu);
		bundle.putInt("bonus", bonus);
		bundle.putString("currentissue", currentIssue);
		bundle.putBoolean("iszhuihaosetted", isZhuiHaoSetted);
		bundle.putSerializable("zhuihaodatas", zhuiHaoDatas);
		bundle.putStringArrayList("issuelist", issueList);
		bundle.putBoolean("zhuijia", zhuijia);
		bundle.putInt("maxqishu", maxqishu);
		intent.putExtras(bundle);
		return intent;
	}

	String lotteryId;
	boolean zhuiTing;
	int zhuShu = 0;// 注数
	int qiShu = 0;// 期数
	/**
	 * Upper limit on chase issues enforced by the add button; ResponseSuccess lowers it when the
	 * server returns fewer issues.
	 */
	int maxQiShu = 120;// 最大可追期数
	/**
	 * Only decides whether the yield section is shown; the calculate button uses the percentage
	 * typed into shouYiLvEdit instead.
	 */
	double profitPercent;// 收益率
	String[] issueArray;
	int beiShu = 0;// 默认倍数
	String currentIssue;
	boolean canCalculate;
	boolean zhuiJia;

	LoadingDialog zhuiQiExpander;

	/**
	 * Row 0 is the current issue and later rows are the chased issues, which is why the displayed
	 * count is size minus one.
	 */
	ArrayList<BetItem> zhuiHaoList;
	ArrayList<String> issueList;
	boolean isZhuiHaoSetted;

	/**
	 * Must run after initViews, because it writes into views and into the issueList and adapter
	 * that initViews creates.
	 */
	private void loadIntentData() {
		Bundle bundle = getIntent().getExtras();
		lotteryId = bundle.getString("lotteryid");
		if (lotteryId.equals("001") || lotteryId.equals("113")
				|| lotteryId.equals("003") || lotteryId.equals("110")
				|| lotteryId.equals("108") || lotteryId.equals("109")) {
			maxQiShuView.setText("最多可追99期");
		} else {
			maxQiShuView.setText("最多可追120期");
		}
		bonus = bundle.getInt("bonus");
		zhuShu = bundle.getInt("zhushu");
		beiShu = bundle.getInt("beishu");
		qiShu = bundle.getInt("qishu");
		canCalculate = bundle.getBoolean("calculate");
		zhuiTing = bundle.getBoolean("zhuiting");
		currentIssue = bundle.getString("currentissue");
		isZhuiHaoSetted = bundle.getBoolean("iszhuihaosetted");
		zhuiJia = bundle.getBoolean("zhuijia");
		fromLoadProject = bundle.getBoolean("comfromloadproject", false);
		int tmpMaxQiShu = bundle.getInt("maxqishu");
		if (tmpMaxQiShu > 0) {
			maxQiShu = tmpMaxQiShu;
		}
		if (zhuShu > 0) {
			// Evaluated in int arithmetic before being stored in the double, so the fraction is
			// truncated: zhuShu 2 and bonus 5 give (5-4)*100/4 = 25.
			profitPercent = (bonus - zhuShu * 2) * 100 / (zhuShu * 2);// 收益率 = (奖金 - 投注成本) / 投注成本, 每注2元
		}
		// A zero or negative yield, or zhuShu of 0 leaving the value at 0, disables calculation
		// and hides the yield controls.
		if (profitPercent <= 0) {
			canCalculate = false;
		}
		if (!canCalculate) {
			shouYiLayout.setVisibility(View.GONE);
			dividerLayout.setVisibility(View.GONE);
			howToCalcView.setVisibility(View.GONE);
		} else {
			howToCalcView.setOnClickListener(this);
		}
		// 如果有追号数据，需要加载追号数据
		if (isZhuiHaoSetted) {
			// Restores a plan the caller already built; onCreate skips the network request in this
			// case, so these lists are the only source of issues.
			issueList = bundle.getStringArrayList("issuelist");
			zhuiHaoList = (ArrayList<BetItem>) bundle.getSerializable("zhuihaodatas");
			issueArray = new String[issueList.size()];
			for (int i = 0; i < issueList.size(); i++) {
				issueArray[i] = issueList.get(i);
			}
			adapter.notifyDataSetChanged();
			refreshQiShuCount();
		} else {
			// Both branches seed the current issue as index 0, so issues appended later in
			// ResponseSuccess line up with rows 1, 2, and so on.
			if (!isZhuiHaoSetted && fromLoadProject) {
				issueList.add(currentIssue);
			} else {
				issueList.add(currentIssue);
			}
		}

		qiShuView.setText("" + qiShu);
		betCountView.setText("" + zhuShu);
		zhuiTingCheckBox.setChecked(zhuiTing);
	}

	private void startExpandAnimation(View view, int style) {

		Animation animation = new ExpandCollapseAnimation(view, style);

		animation.setDuration(300);
		view.startAnimation(animation);
		view.invalidate();
	}

	/**
	 * Sums getMoney(zhuShu) over every row and formats the result with two decimals, e.g. 12
	 * becomes "12.00"; with an empty list the amount text stays empty.
	 */
	final void updateTotalMoney() {
		int total = 0;
		String patten = "0.00";
		String string = "";
		for (int i = 0; i < zhuiHaoList.size(); i++) {
			total += zhuiHaoList.get(i).getMoney(zhuShu);
			string = new DecimalFormat(patten).format(total);
		}
		totalMoneyView.setText(htmlHelper.parse(htmlHelper.buildMarkup("#514D47", getDensityBySP(13), "累计金额            ")
				+ (htmlHelper.buildMarkup("#FF0000", getDensityBySP(13), string + " "))
				+ htmlHelper.buildMarkup("#514D47", getDensityBySP(13), "元")));
	}

	/**
	 * Asks for upcoming issues with lotteryId and the byte 120; the reply arrives in
	 * ResponseSuccess under key 1563, and a waiting dialog is shown meanwhile.
	 */
	private void requestZhuiHaoIssues() {
		ZhuiHaoRequest request = PacketFactory.buildPacket1563(getHandler(),
				getClientInfo(), lotteryId, (byte) 120);
		requestSender.send(getClassName(), request);
		showDialog(this, "请稍后");
	}

	/**
	 * Returns the plan under the keys the caller reads; maxqishu is included so a later launch can
	 * pass it back through createIntentWithMaxQiShu.
	 */
	private Intent buildResultIntent() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("zhuihaodatas", zhuiHaoList);
		bundle.putSerializable("issuelist", issueList);
		bundle.putSerializable("zhuiting", zhuiTingCheckBox.isChecked());
		bundle.putSerializable("maxqishu", maxQiShu);
		intent.putExtras(bundle);
		return intent;
	}

	private void initViews() {

		qiShuView = (TextView) findViewById(R.id.zhuihaobeitou_tv_qishu);
		shouYiLvEdit = (EditText) findViewById(R.id.zhuihaobeitou_et_shouyilv);
		addButton = (Button) findViewById(R.id.zhuihaobeitou_btn_add);
		minusButton = (Button) findViewById(R.id.zhuihaobeitou_btn_minus);
		calculateButton = (Button) findViewById(R.id.zhuihaobeitou_btn_calculate);
		zhuiTingCheckBox = (CheckBox) findViewById(R.id.zhuihaobeitou_cb_zhuiting);
		totalMoneyView = (TextView) findViewById(R.id.zhuihaobeitou_tv_leijimoney);
		betCountView = (TextView) findViewById(R.id.zhuihaobeitou_tv_touruzhushu);
		listView = (ListView) findViewById(R.id.zhuihaobeitou_lv);
		shouYiLayout = (LinearLayout) findViewById(R.id.zhuihaobeitou_ll_shouyi);
		doneButton = (Button) findViewById(R.id.zhuihaobeitou_done);
		dividerLayout = (LinearLayout) findViewById(R.id.touzhu_divider);
		howToCalcView = (TextView) findViewById(R.id.zhuihaobeitou_tv_howtocal);
		inputLayout = (LinearLayout) findViewById(R.id.zhuihaobeitou_ll_input);
		zhuiQiLayout = (LinearLayout) findViewById(R.id.zhuihaobeitou_ll_zhuiqi);
		bodyLayout = (LinearLayout) findViewById(R.id.zhuihaobeitou_ll_body);
		inputLayout.measure(zhuiQiLayout.getMeasuredWidth(),
				zhuiQiLayout.getMeasuredHeight());
		maxQiShuView = (TextView) findViewById(R.id.zhuihaobeitou_tv_mostzhuiqi);
		inputLayout.setVisibility(View.GONE);
		zhuiQiLayout.setOnClickListener(this);
		bodyLayout.setOnClickListener(this);
		howToCalcView.setOnClickListener(this);
		// toggleLayoutWithAnimation calls setShowing(true) on this object each time the
		// issue-count input is expanded.
		zhuiQiExpander = new LoadingDialog(qiShuView, inputLayout, 120,
				new ZhuiHaoBeiTouConfirmCallback(this));

		// The lists are created only when still null, so later code can add to them directly;
		// loadIntentData may replace them with the passed-in plan.
		if (issueList == null) {
			issueList = new ArrayList<String>();
		}

		if (zhuiHaoList == null) {
			zhuiHaoList = new ArrayList<BetItem>();
		}
		adapter = new ZhuiHaoBeiTouListAdapter(this);
		listView.setAdapter(adapter);

		addButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
		calculateButton.setOnClickListener(this);
		shouYiLayout.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		shouYiLvEdit.addTextChangedListener(new ZhuiHaoBeiTouAmountWatcher(this));

	}

	/**
	 * 刷新追号期数
	 */
	private void refreshQiShuCount() {
		// One less than the row count because row 0 is the current issue: 4 rows show "3".
		qiShuView.setText("" + (zhuiHaoList.size() - 1));
		updateTotalMoney();
	}

	private void initTitleBar() {
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 0, R.string.common_clear, this);
		baseLayout.titleRightButton.setBackgroundDrawable(null);
		baseLayout.titleRightButton.setTextSize(18);
		setTitle("追号详情");
	}

	@Override
	public void NeedResend(int requestKey, Message msg) {
		RequestBean requestBean = getRequestBean(requestKey);
		if (requestBean == null)
			return;
		switch (requestKey) {
		case 1563:
			ZhuiHaoRequest request = (ZhuiHaoRequest) requestBean;
			requestSender.send(getClassName(), request);
			break;
		default:
			break;
		}
	}

	@Override
	public void ResponseError(int key, Message msg, boolean hasdone) {
	}

	ZhuiHaoIssueResponse issueResponse;

	@Override
	public void ResponseSuccess(int key, Message msg) {
		switch (key) {
		case 1563:
			if (msg.obj == null)
				return;
			// Appends the returned issues after the current issue already at index 0, so
			// issueList.get(i) matches row i.
			issueResponse = (ZhuiHaoIssueResponse) msg.obj;
			issueList.addAll(issueResponse.issues);
			issueArray = new String[issueList.size()];
			for (int i = 0; i < issueList.size(); i++) {
				issueArray[i] = issueList.get(i);
			}
			// With a cap of 120 and 80 returned issues, the toast says 80, maxQiShu becomes 80 and
			// the count text resets to "0".
			if (issueResponse.issues.size() < maxQiShu) {
				showToast("当前只可追" + issueResponse.issues.size() + "期");
				maxQiShu = issueResponse.issues.size();
				qiShuView.setText("0");
			}
			if (issueList.size() > 0) {
				// 非加载方案时只添加当前期，否则沿用传入的追号数据并同步期号与倍数
				if (!fromLoadProject) {
					BetItem item = new BetItem();
					item.multiple = beiShu;
					item.issue = issueList.get(0);
					if (zhuiJia) {
						item.setUnitPrice(3);
					}
					zhuiHaoList.add(item);
				} else {
					// Replaces the list with the Intent's plan and overwrites each row's multiple
					// and issue by position, so issueList needs at least as many entries as there
					// are rows.
					zhuiHaoList = (ArrayList<BetItem>) (getIntent().getExtras()
							.getSerializable("zhuihaodatas"));
					int length = zhuiHaoList.size();
					for (int i = 0; i < length; i++) {
						BetItem item = zhuiHaoList.get(i);
						item.multiple = beiShu;
						item.issue = issueList.get(i);
					}
				}
			}
			adapter.notifyDataSetChanged();
			updateTotalMoney();
			break;
		default:
			break;
		}
	}

	/**
	 * 收缩动画
	 * 
	 * @param view
	 *            容器view
	 * @param animatedView
	 *            动画容器view
	 */
	public void toggleLayoutWithAnimation(View view, View animatedView) {
		// If an expand or collapse is still running, the toggle is left to
		// ZhuiHaoBeiTouAnimationListener; otherwise style 1 collapses a visible panel and style 0
		// expands a hidden one.
		Animation animation = animatedView.getAnimation();
		if (animation != null && animation.hasStarted() && !animation.hasEnded()) {
			animation.setAnimationListener(new ZhuiHaoBeiTouAnimationListener(this, view));
		} else {
			animatedView.setAnimation(null);
			int style = (animatedView.getVisibility() == View.VISIBLE ? 1 : 0);
			if (style == 0) {
				zhuiQiExpander.setShowing(true);
			} else {
				// Collapsing refreshes the displayed count from the list, discarding any count
				// typed into the panel but not applied.
				refreshQiShuCount();
			}
			startExpandAnimation(animatedView, style);
		}

	}

	protected void hideKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Dispatches on which view was tapped; each list-changing branch calls notifyDataSetChanged
	 * and refreshes the count or total so the screen matches zhuiHaoList.
	 */
	@Override
	public void onClick(View view) {
		// 完成
		if (view.equals(doneButton)) {
			setResult(Activity.RESULT_OK, buildResultIntent());
			finish();
			// 追加期数
		} else if (view.equals(addButton)) {
			// 如果期数输入框可见，此时点击收起输入框
			if (inputLayout.getVisibility() == View.VISIBLE) {
				// While the count input is open, the add button only closes it, and no row is
				// added.
				refreshQiShuCount();
				zhuiQiLayout.performClick();
			} else {
				String count = qiShuView.getText().toString();
				if (count.equals("")) {
					count = "0";
				}
				// The text is parsed as a short: a count of 3 gives 4, and when that passes
				// maxQiShu no row is added and a toast is shown.
				int total = Short.parseShort(count) + 1;
				if (total > maxQiShu) {
					total = maxQiShu;
					showToast("追号期数不能超过" + maxQiShu + "期");
				} else {
					BetItem item = new BetItem();
					item.multiple = beiShu;
					if (zhuiJia) {
						item.setUnitPrice(3);
					}
					// An issue is set only when issueList has an entry at the next row index;
					// otherwise the new row's issue stays unset.
					if (issueList.size() > zhuiHaoList.size()) {
						item.issue = issueList.get(zhuiHaoList.size());
					}
					zhuiHaoList.add(item);
					adapter.notifyDataSetChanged();
				}
				refreshQiShuCount();
				updateTotalMoney();
			}
			// 删除期数
		} else if (view.equals(minusButton)) {
			if (inputLayout.getVisibility() == View.VISIBLE) {
				refreshQiShuCount();
				zhuiQiLayout.performClick();
			} else {
				String count = qiShuView.getText().toString();
				if (count.equals("")) {
					count = "0";
				}
				short total = (short) (Short.parseShort(count) - 1);
				// The size check keeps row 0, so the current issue is never removed.
				if (total >= 0 && zhuiHaoList.size() > 1) {
					zhuiHaoList.remove(zhuiHaoList.get(zhuiHaoList.size() - 1));
					adapter.notifyDataSetChanged();
				}
				refreshQiShuCount();
				updateTotalMoney();
			}
			// 计算方案
		} else if (view.equals(calculateButton)) {
			if (zhuiHaoList.isEmpty()) {
				return;
			}
			// Each later row's multiple is sized so that winning on it returns the typed yield on
			// everything spent up to and including that row.
			BetItem firstItem = zhuiHaoList.get(0);
			int firstTotal = firstItem.getMoney(zhuShu);
			int total = firstTotal;
			if (shouYiLvEdit.getText().toString().equals("")||shouYiLvEdit.getText().toString().equals(".")) {
				showToast("请输入收益率");
				return;
			}
			double percent = Double.parseDouble(shouYiLvEdit.getText()
					.toString());
			boolean beiFanFlag = true;// 算到第一个倍数不符合要求后，改为false
			for (int i = 1; i < zhuiHaoList.size(); i++) {
				int needMultiple = 0;
				BetItem item = zhuiHaoList.get(i);
				// 按之前各期累计投入计算本期所需倍数
				needMultiple = (int) Math.ceil((total * percent + total * 100)
						/ (bonus * 100 - 2 * percent * zhuShu - zhuShu * 200));
				// 所需倍数不能超过10000，否则中断并提示
				if (needMultiple > 0 && needMultiple <= 10000) {
					// Multiples are only raised, so a larger multiple already on a row is kept.
					if (needMultiple > item.multiple) {
						item.multiple = needMultiple;
					}
				} else {
					showToast("请修改收益率值。");
					beiFanFlag = false;
					// On the first row out of range, every row, including rows already raised,
					// goes back to the default beiShu.
					for (int j = 0; j < zhuiHaoList.size(); j++) {
						// 恢复为默认倍数
						zhuiHaoList.get(j).multiple = beiShu;
					}
					break;
				}
				// Adds this row's cost after sizing it, so the next row must also recover this
				// one.
				total += item.getMoney(zhuShu);
			}
			if (beiFanFlag) {
				hideKeyboard(shouYiLvEdit);
				// 自动选中停止追号
				zhuiTingCheckBox.setChecked(true);
			} else {
				shouYiLvEdit.requestFocus();
			}
			adapter.notifyDataSetChanged();
			updateTotalMoney();
			// 清空期数
		} else if (view.equals(getRightButton())) {
			if (zhuiHaoList.isEmpty()) {
				return;
			}
			BetItem firstItem = zhuiHaoList.get(0);
			// Clearing keeps only the current issue at the default multiple and returns the
			// trimmed plan to the caller at once.
			firstItem.multiple = beiShu;
			// 只保留最前面一期
			while (zhuiHaoList.size() > 1) {
				zhuiHaoList.remove(zhuiHaoList.size() - 1);
			}
			adapter.notifyDataSetChanged();
			refreshQiShuCount();
			setResult(Activity.RESULT_OK, buildResultIntent());
			finish();
			// 展开或收起期数输入
		} else if (view.equals(zhuiQiLayout)) {
			toggleLayoutWithAnimation(zhuiQiLayout, inputLayout);
			// 收益率说明
		} else if (view.equals(howToCalcView)) {
			// Mode 2 and ZhuiHaoBeiTouCondition are passed as given; the gravity is set after
			// show() so the long explanation is left-aligned.
			AlarmDialog dialog = new AlarmDialog(this, 2,
					new ZhuiHaoBeiTouCondition(this), "收益率计算说明",
					"1.收益率计算适用于有固定奖金数字彩玩法。目前有11选5、快3、快乐十分、时时彩、福彩3D可以进行计算，其他玩法不可进行此计算。\n\n"
							+ "2. 可以设置全程收益率百分数，点击计算，随后我们会根据您当前的信息内容，为您计算，并且快速显示出计算内容。显示后，您也可以根据自己的喜好，进行更改显示的投注内容。");
			dialog.show();
			dialog.setMessageGravity(Gravity.LEFT);
		} else if (view.equals(bodyLayout)) {
			// 当点击下面body部分时，也需要处理输入更改
			if (inputLayout.getVisibility() == View.VISIBLE) {
				// Applies the typed count while the input panel is open: rows 0..qiShu are rebuilt
				// from issueList, so 5 gives 6 rows if that many issues exist, and all earlier
				// multiples are lost.
				String data = qiShuView.getText().toString();
				if (!StringUtils.isEmpty(data)) {
					qiShu = Integer.parseInt(data);
					zhuiHaoList.clear();
					int total = issueList.size();
					for (int i = 0; i < total; i++) {
						if (i > qiShu) {
							break;
						}
						BetItem item = new BetItem();
						item.multiple = beiShu;
						item.issue = issueList.get(i);
						if (zhuiJia) {
							item.setUnitPrice(3);
						}
						zhuiHaoList.add(item);
					}
					adapter.notifyDataSetChanged();
				}
				zhuiQiLayout.performClick();
			}
		}
	}

	private InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuihaobeitou_layout);
		initTitleBar();
		initViews();
		loadIntentData();
		if (!isZhuiHaoSetted) {
			requestZhuiHaoIssues();
		}
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Rows enter with a 100 ms fade-in plus a 150 ms slide down from one row height above; the
		// 0.5 delay fraction staggers successive rows.
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(150);
		set.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(set,
				0.5f);
		listView.setLayoutAnimation(controller);

	}

}
