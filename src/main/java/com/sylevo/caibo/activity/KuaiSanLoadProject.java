/*
 * Lets the user pick numbers for a 快3 way, shows each number's missed-draw count, and returns the
 * pick as tickets. onCreate builds selectItems from wayType (sums 3 to 18 for way 0, faces 1 to 6
 * otherwise), sets up the grid, the suggestion list and the multiple box, then requests miss data.
 * ResponseSuccess writes the misses into selectItems and keeps the five largest as omitItems.
 * Every selection change runs updateTotal and refreshViews; confirm builds the result Intent and
 * finishes.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.betting.BetUtil;
import com.sylevo.caibo.db.DataMissionBall;
import com.sylevo.caibo.request.MissionRequestFactory;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.core.bet.BetTicket;
import com.sylevo.core.model.OmitItem;
import com.sylevo.core.model.SelectItem;
import com.zentarex.common.callback.ActionCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

/**
 * 快3 预设方案 (ways 和值, 三不同号, 二不同号): the numbers of the way with their missed draws, the
 * most missed numbers as suggestions, and a multiple. 确定 hands the picked ticket back to
 * KuaiSanActivity (request 50, extras "list" and "playway").
 */
public class KuaiSanLoadProject extends BaseActivity implements View.OnClickListener {

	static final String EXTRA_LOTTERY_ID = "lotteryid";
	static final String EXTRA_WAY = "waytype";
	static final String EXTRA_ISSUE = "issue";
	static final String EXTRA_PLAY_WAY = "playway";
	static final String EXTRA_CHAODAN = "ischaodan";
	static final String EXTRA_HEMAI = "ishemai";
	static final String EXTRA_LABEL = "label";

	String lotteryId;
	byte wayType;
	String playWay;
	String label;
	View projectHeader;
	View projectContent;
	boolean animating;
	int headerHeight;
	/**
	 * Multiple used for the total and for the number of tickets built in confirm; it starts at 1.
	 */
	int multiple = 1;
	EditText multipleEdit;
	TextView multipleView;
	TextView totalView;
	Button okButton;
	ArrayList<SelectItem> selectItems = new ArrayList<SelectItem>();
	ArrayList<OmitItem> omitItems = new ArrayList<OmitItem>();
	KuaiSanSelectAdapter selectAdapter;
	KuaiSanOmitAdapter omitAdapter;
	/**
	 * Receives header clicks through onClick, with action 0.
	 */
	ActionCallback headerCallback = new KuaiSanLoadProjectCallback(this);

	/**
	 * Packs the launch arguments under the EXTRA_ keys. wayType is stored as a byte and read back
	 * with getByteExtra.
	 */
	public static Intent buildLaunchIntent(Context context, String lotteryId, byte wayType, String issue,
			String playWay, boolean isChaodan, boolean isHemai, String label) {
		Intent intent = new Intent(context, KuaiSanLoadProject.class);
		intent.putExtra(EXTRA_LOTTERY_ID, lotteryId);
		intent.putExtra(EXTRA_WAY, wayType);
		intent.putExtra(EXTRA_ISSUE, issue);
		intent.putExtra(EXTRA_PLAY_WAY, playWay);
		intent.putExtra(EXTRA_CHAODAN, isChaodan);
		intent.putExtra(EXTRA_HEMAI, isHemai);
		intent.putExtra(EXTRA_LABEL, label);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		lotteryId = intent.getStringExtra(EXTRA_LOTTERY_ID);
		// A missing way reads as 0, the sum way.
		wayType = intent.getByteExtra(EXTRA_WAY, (byte) 0);
		playWay = intent.getStringExtra(EXTRA_PLAY_WAY);
		label = intent.getStringExtra(EXTRA_LABEL);
		setContentView(R.layout.loadproject_kuaisan);
		setTitle("预设方案");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);

		projectHeader = findViewById(R.id.loadproject_tv_header);
		projectHeader.setOnClickListener(this);
		projectContent = findViewById(R.id.loadproject_ll_content);
		((TextView) findViewById(R.id.loadproject_tv_way)).setText(label);
		multipleEdit = (EditText) findViewById(R.id.loadproject_et_multiple);
		multipleEdit.addTextChangedListener(new KuaiSanNumberTextWatcher(this));
		multipleView = (TextView) findViewById(R.id.loadproject_tv_multiple);
		totalView = (TextView) findViewById(R.id.loadproject_tv_total);
		okButton = (Button) findViewById(R.id.loadproject_btn_ok);
		okButton.setOnClickListener(this);

		// Way 0 lists the sums 3 to 18 (16 items); every other way lists the faces 1 to 6. Each
		// item shows "-" as its miss until the 805 reply arrives.
		int first = wayType == 0 ? 3 : 1;
		int last = wayType == 0 ? 18 : 6;
		for (int n = first; n <= last; n++) {
			SelectItem item = new SelectItem();
			item.title = String.valueOf(n);
			item.mission = "-";
			item.selectable = true;
			selectItems.add(item);
		}
		selectAdapter = new KuaiSanSelectAdapter(this);
		((GridView) findViewById(R.id.loadproject_gv_select)).setAdapter(selectAdapter);
		omitAdapter = new KuaiSanOmitAdapter(this);
		((ListView) findViewById(R.id.loadproject_lv_omit)).setAdapter(omitAdapter);
		// Posted to the header's queue so that it runs after onCreate has finished.
		projectHeader.post(new KuaiSanLoadProjectHeaderRunnable(this));
		updateMultipleView();
		updateTotal();
		// Requests the miss data; ResponseSuccess acts only on the reply with id 805.
		RequestSender.getInstance().sendContentItem(MissionRequestFactory.create(getHandler(), "", lotteryId, 0, 1));
	}

	@Override
	public void onClick(View v) {
		if (v == projectHeader) {
			headerCallback.onAction(0);
		} else if (v == okButton) {
			confirm();
		}
	}

	/** Shows or hides the tips header with its slide animation; ignored while one runs. */
	void setProjectHeaderVisible(boolean visible) {
		// While an animation runs, calls are dropped, not queued. The header is made visible
		// before the animation starts so that a slide-in has something to show.
		if (animating) {
			return;
		}
		projectHeader.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(this, visible ? R.anim.tipsvisiable : R.anim.tipsgone);
		animation.setAnimationListener(new KuaiSanLoadProjectAnimationListener(this, visible));
		projectHeader.startAnimation(animation);
	}

	/** The multiple box keeps 1 to 120. */
	void setQuantity(int quantity) {
		// Clamps the value to 1..120 and moves the cursor to the end: 0 becomes "1" and 150
		// becomes "120".
		String text = String.valueOf(Math.min(Math.max(quantity, 1), 120));
		multipleEdit.setText(text);
		multipleEdit.setSelection(text.length());
	}

	int computeMultiple() {
		try {
			// Uses the same range; empty or non-numeric text gives 1.
			return Math.min(Math.max(Integer.parseInt(multipleEdit.getText().toString()), 1), 120);
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	void updateMultipleView() {
		multipleView.setText("倍");
	}

	int getBetCount() {
		// Counts bets from the single row of picked titles, with play type 44 and the current way.
		return BetUtil.countBets(buildRows(), (byte) 44, wayType);
	}

	void updateTotal() {
		int count = getBetCount();
		// Each bet costs 2: 3 bets at multiple 2 shows 共3注 2倍 12元.
		totalView.setText("共" + count + "注 " + multiple + "倍 " + count * 2 * multiple + "元");
	}

	void refreshViews() {
		selectAdapter.notifyDataSetChanged();
		omitAdapter.notifyDataSetChanged();
		// OK is enabled only when the current pick forms at least one bet.
		okButton.setEnabled(getBetCount() > 0);
	}

	void onSelectionChanged() {
		updateTotal();
		refreshViews();
	}

	/** A suggestion picks its number. */
	void onOmitItemClicked(OmitItem omit) {
		// Selects the matching number only if it is selectable. If no title matches, nothing is
		// selected but the views still refresh.
		for (SelectItem item : selectItems) {
			if (item.title.equals(omit.title) && item.selectable) {
				item.setSelected(true);
			}
		}
		onSelectionChanged();
	}

	/** Picked numbers are drawn pressed, the others plain. */
	void styleButton(Button button, boolean selected) {
		button.setBackgroundResource(selected ? R.drawable.kuaisan_touzhu_bg_pressed : R.drawable.kuaisan_touzhu_bg);
		button.setTextColor(getResources().getColor(selected ? R.color.kuaisan_kaijiangtime : R.color.white1));
	}

	/**
	 * All picks go in row 0, in selectItems order; this is the shape that BetUtil and BetTicket
	 * receive here.
	 */
	HashMap<Integer, Vector<String>> buildRows() {
		HashMap<Integer, Vector<String>> rows = new HashMap<Integer, Vector<String>>();
		rows.put(0, new Vector<String>());
		for (SelectItem item : selectItems) {
			if (item.isSelected()) {
				rows.get(0).add(item.title);
			}
		}
		return rows;
	}

	void confirm() {
		int count = getBetCount();
		if (count == 0) {
			// The hint depends on the way: way 5 needs three numbers, way 6 needs two, and any
			// other way needs at least one sum.
			showToast(wayType == 5 ? "请至少选择3个号码" : wayType == 6 ? "请至少选择2个号码" : "请至少选择1个和值");
			return;
		}
		ArrayList<BetTicket> list = new ArrayList<BetTicket>();
		// Builds one ticket per unit of multiple, each carrying the full bet count. The play code
		// is "02" when a ticket holds more than one bet, and "01" otherwise.
		for (int i = 0; i < multiple; i++) {
			list.add(new BetTicket(buildRows(), count > 1 ? "02" : "01", label, (byte) 44, wayType, count));
		}
		Intent data = new Intent();
		data.putExtra("list", list);
		data.putExtra("playway", playWay);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void NeedResend(int requestId, Message message) {
	}

	/** 805: missed draws of the sums (和值) or of the faces (不同号); the five most missed are suggested. */
	@Override
	@SuppressWarnings("unchecked")
	public void ResponseSuccess(int requestId, Message message) {
		// Other ids, non-list payloads and empty lists are ignored.
		if (requestId != 805 || !(message.obj instanceof ArrayList) || ((ArrayList<?>) message.obj).isEmpty()) {
			return;
		}
		DataMissionBall ball = ((ArrayList<DataMissionBall>) message.obj).get(0);
		// Way 0 reads the sum misses and other ways read the face misses. A null string leaves the
		// "-" placeholders in place.
		String misses = wayType == 0 ? ball.getHzYl() : ball.getBaseYl();
		if (misses == null) {
			return;
		}
		String[] values = misses.split(",");
		omitItems.clear();
		// Values are paired with numbers by position, stopping at the shorter side: 16 sums with
		// only 10 values fills just the sums 3 to 12.
		for (int i = 0; i < selectItems.size() && i < values.length; i++) {
			selectItems.get(i).mission = values[i];
			OmitItem omit = new OmitItem();
			omit.title = selectItems.get(i).title;
			omit.omitCount = values[i];
			omitItems.add(omit);
		}
		// Sorts the largest miss first. Values that do not parse count as 0, so "4,12,x" orders as
		// 12, 4, x.
		Collections.sort(omitItems, new Comparator<OmitItem>() {
			public int compare(OmitItem a, OmitItem b) {
				return toInt(b.omitCount) - toInt(a.omitCount);
			}
		});
		// Keeps only the top five after sorting.
		while (omitItems.size() > 5) {
			omitItems.remove(omitItems.size() - 1);
		}
		refreshViews();
	}

	/**
	 * Any runtime failure, including a null string, gives 0.
	 */
	static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}
}
