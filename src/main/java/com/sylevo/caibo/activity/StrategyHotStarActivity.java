/*
 * Loads the winners once in onCreate and, on the reply, builds two views of the same list: a flat
 * ListView and an ExpandableListView grouped by consecutive dates. The radio group switches which
 * of the two is visible. Row clicks go to HotStarItemClickListener and HotStarChildClickListener.
 * requestId tracks the pending load so that onDestroy can cancel it.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.sylevo.caibo.db.HotStar;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The winners ranking of the strategy section: the whole ranking as a list, or the winners of
 * each day as groups. A row opens the winner's scheme unless it is hidden (privacy "4").
 */
public class StrategyHotStarActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
	static String recordEntryType = "hotstar";

	ArrayList<HotStar> hotStars = new ArrayList<HotStar>();
	ListView listView;
	ExpandableListView groupListView;
	RadioGroup modeGroup;
	short requestId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_hotstar_layout);
		setTitle("中奖牛人");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		listView = (ListView) findViewById(R.id.hotstar_lv);
		groupListView = (ExpandableListView) findViewById(R.id.hotstar_elv);
		modeGroup = (RadioGroup) findViewById(R.id.hotstar_rg_mode);
		listView.setOnItemClickListener(new HotStarItemClickListener(this));
		groupListView.setOnChildClickListener(new HotStarChildClickListener(this));
		modeGroup.setOnCheckedChangeListener(this);
		initLogoWaitDialog(true);
		requestId = RequestSender.getInstance().sendTextPairE(getHandler(), "", "1");
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than the by-day button shows the flat list.
		boolean byDay = checkedId == R.id.hotstar_rb_day;
		groupListView.setVisibility(byDay ? View.VISIBLE : View.GONE);
		listView.setVisibility(byDay ? View.GONE : View.VISIBLE);
	}

	/** Winners in reply order grouped by consecutive date, keyed "0", "1", ... */
	static Map<String, List<HotStar>> groupByDate(List<HotStar> stars) {
		// Groups by runs, not by distinct dates: dates A, A, B, A give "0" = [A, A], "1" = [B] and
		// "2" = [A]. An empty input gives an empty map.
		Map<String, List<HotStar>> map = new HashMap<String, List<HotStar>>();
		List<HotStar> current = null;
		String date = null;
		for (HotStar star : stars) {
			if (current == null || !String.valueOf(star.date).equals(date)) {
				current = new ArrayList<HotStar>();
				date = String.valueOf(star.date);
				// The key is the map's size before the put, so keys run from "0" without gaps in
				// reply order.
				map.put(String.valueOf(map.size()), current);
			}
			// Every star gets showBottomLine set to true, including in the flat list, because both
			// views share the same objects.
			star.showBottomLine = true;
			current.add(star);
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void ResponseSuccess(int requestCode, Message msg) {
		closeLogoWaitDialog();
		requestId = -1;
		if (msg.obj instanceof List) {
			hotStars.clear();
			hotStars.addAll((List<HotStar>) msg.obj);
			listView.setAdapter(new HotStarListAdapter(this, this, hotStars));
			groupListView.setAdapter(new HotStarExpandableAdapter(this, this, groupByDate(hotStars)));
			// On the first reply nothing is checked yet, so the full ranking is selected, which
			// runs onCheckedChanged and shows the flat list.
			if (modeGroup.getCheckedRadioButtonId() == -1) {
				modeGroup.check(R.id.hotstar_rb_all);
			}
		}
	}

	@Override
	public void ResponseError(int requestCode, Message msg, boolean flag) {
		closeLogoWaitDialog();
		requestId = -1;
	}

	@Override
	public void NeedResend(int requestCode, Message msg) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (requestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(requestId);
			requestId = -1;
		}
	}
}
