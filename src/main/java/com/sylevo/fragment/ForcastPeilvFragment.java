/*
 * Shows the odds for one match in three tables, filled in modes 1, 2 and 3. Each company in a
 * table gets a header row and a content row, and the content row compares current odds with
 * opening odds through colour and an arrow icon, with a list of history rows that can be expanded.
 * initResources sends the request. handleMessage takes the reply for method 825, passes the match
 * header fields to the inherited callback, and posts bindData onto the root view's queue, and
 * bindData rebuilds all three tables. toggleExpand animates a history list open or shut while
 * rotating its arrow, and it waits for any slide already running to finish.
 */
package com.sylevo.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.sylevo.caibo.data.ForcastPeilvData;
import com.sylevo.caibo.data.OddsDetail;
import com.sylevo.caibo.data.OddsItem;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.StickyScrollView;
import com.zentarex.widget.slideexpandablelistview.ExpandCollapseAnimation;

import java.util.ArrayList;

public class ForcastPeilvFragment extends ForcastBaseFragment {

	public int position;
	String playId;
	String homeTeam;
	String guestTeam;
	String leagueName;
	String matchTime;
	View rootView;
	View topView;

	LinearLayout europeOddsLayout;
	LinearLayout asianOddsLayout;
	LinearLayout overUnderOddsLayout;
	RadioGroup oddsTypeGroup;

	public static ForcastPeilvFragment newInstance(int position, String playId) {
		ForcastPeilvFragment f = new ForcastPeilvFragment();

		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putString("playid", playId);
		f.setArguments(args);

		return f;
	}

	private void initViews(View mainView) {
		stickyScroll = (StickyScrollView) mainView.findViewById(R.id.stickyScroll);
		europeOddsLayout = (LinearLayout) mainView.findViewById(R.id.forcast_ll_oupei);
		asianOddsLayout = (LinearLayout) mainView.findViewById(R.id.forcast_ll_yapei);
		overUnderOddsLayout = (LinearLayout) mainView.findViewById(R.id.forcast_ll_daxiao);
		oddsTypeGroup = (RadioGroup) mainView.findViewById(R.id.forcast_peilv_rgroup);

		// The listener is registered before check(), so it receives the change that call makes to
		// the default selection.
		oddsTypeGroup.setOnCheckedChangeListener(new OddsTypeCheckedListener(this));
		oddsTypeGroup.check(R.id.forcast_peilv_rbtn_europ);

		stickyScroll.setScrollListener(new PeilvScrollListener(this));
	}

	/**
	 * Runs a 300 ms ExpandCollapseAnimation with the given direction. The parent is then
	 * invalidated so it redraws as the child's height changes.
	 */
	private void animateExpand(View view, final int set) {
		Animation a = new ExpandCollapseAnimation(view, set);
		a.setDuration(300);
		view.startAnimation(a);
		((View) view.getParent()).invalidate();
	}

	/**
	 * Clears the group first, so binding a second time replaces the rows instead of adding more.
	 * mode picks the three column labels in the header row and decides whether the middle column
	 * is compared at all.
	 */
	private void fillOddsTable(ViewGroup pViewGroup, ArrayList<OddsItem> oddsList, int mode) {
		pViewGroup.removeAllViews();

		for (OddsItem item : oddsList) {
			View titleView = inflater.inflate(R.layout.forcast_peilv_title, null);
			TextView tvCompanyName = (TextView) titleView.findViewById(R.id.forcast_peilv_center_tv_companyname);
			TextView tvWin = (TextView) titleView.findViewById(R.id.forcast_peilv_center_tv_win);
			TextView tvDraw = (TextView) titleView.findViewById(R.id.forcast_peilv_center_tv_draw);
			TextView tvLost = (TextView) titleView.findViewById(R.id.forcast_peilv_center_tv_lost);

			tvCompanyName.setText(item.companyName);

			if (mode == 1) {
				tvWin.setText("胜");
				tvDraw.setText("平");
				tvLost.setText("负");
			} else if (mode == 2) {
				tvWin.setText("主");
				tvDraw.setText("盘");
				tvLost.setText("客");
			} else if (mode == 3) {
				tvWin.setText("大");
				tvDraw.setText("盘");
				tvLost.setText("小");
			}

			pViewGroup.addView(titleView);

			View contentView = inflater.inflate(R.layout.forcast_peilv_content, null);
			View leftLayout = contentView.findViewById(R.id.forcast_peilvcontent_ll_left);
			TextView tv_firstwin = (TextView) contentView.findViewById(R.id.forcast_peilvitem_tv_firstwin);
			TextView tv_firstdraw = (TextView) contentView.findViewById(R.id.forcast_peilvitem_tv_firstdraw);
			TextView tv_firstlost = (TextView) contentView.findViewById(R.id.forcast_peilvitem_tv_firstlost);
			tv_firstwin.setText(item.firstWin);
			tv_firstdraw.setText(item.firstDraw);
			tv_firstlost.setText(item.firstLost);

			TextView tv_win = (TextView) contentView.findViewById(R.id.forcast_peilvitem_tv_win);
			TextView tv_draw = (TextView) contentView.findViewById(R.id.forcast_peilvitem_tv_draw);
			TextView tv_lost = (TextView) contentView.findViewById(R.id.forcast_peilvitem_tv_lost);
			ImageView iv_win = (ImageView) contentView.findViewById(R.id.forcast_peilvitem_img_winupanddown);
			ImageView iv_draw = (ImageView) contentView.findViewById(R.id.forcast_peilvitem_img_drawupanddown);
			ImageView iv_lost = (ImageView) contentView.findViewById(R.id.forcast_peilvitem_img_lostupanddown);

			tv_win.setText(item.win);
			tv_draw.setText(item.draw);
			tv_lost.setText(item.lost);

			// Current odds are compared with opening odds, with isFirst true so the arrow icon is
			// shown. The middle column is compared only in mode 1, because in modes 2 and 3 it
			// holds the differently labelled middle value.
			applyOddsTrend(tv_win, item.win, item.firstWin, iv_win, true);
			if (mode == 1) {
				applyOddsTrend(tv_draw, item.draw, item.firstDraw, iv_draw, true);
			}
			applyOddsTrend(tv_lost, item.lost, item.firstLost, iv_lost, true);

			ImageView iv_arrow = (ImageView) contentView.findViewById(R.id.forcast_peilvitem_img_arrow);
			LinearLayout expand_ll = (LinearLayout) contentView.findViewById(R.id.forcast_peilvcontent_ll_expand);

			// Each detail becomes one history row inside expand_ll. Only the first row (i == 0) is
			// coloured against the opening odds, and its icons are hidden because isFirst is
			// false.
			int count = item.details.size();
			for (int i = 0; i < count; i++) {
				OddsDetail detail = item.details.get(i);
				View expandView = inflater.inflate(R.layout.forcast_peilv_expandcontent, null);
				TextView tvTime = (TextView) expandView.findViewById(R.id.forcast_peilv_expand_tv_time);
				TextView tvWinType = (TextView) expandView.findViewById(R.id.forcast_peilv_expand_tv_win);
				TextView tvDrawType = (TextView) expandView.findViewById(R.id.forcast_peilv_expand_tv_draw);
				TextView tvLostType = (TextView) expandView.findViewById(R.id.forcast_peilv_expand_tv_lost);
				ImageView ivWinType = (ImageView) expandView.findViewById(R.id.forcast_peilv_expand_img_winupdown);
				ImageView ivDrawType = (ImageView) expandView.findViewById(R.id.forcast_peilv_expand_img_drawupdown);
				ImageView ivLostType = (ImageView) expandView.findViewById(R.id.forcast_peilv_expand_img_lostupdown);

				tvTime.setText(formatMatchTime(detail.time));
				tvWinType.setText(detail.win);
				tvDrawType.setText(detail.draw);
				tvLostType.setText(detail.lost);
				if (i == 0) {
					applyOddsTrend(tvWinType, detail.win, item.firstWin, ivWinType, false);
					if (mode == 1) {
						applyOddsTrend(tvDrawType, detail.draw, item.firstDraw, ivDrawType, false);
					}
					applyOddsTrend(tvLostType, detail.lost, item.firstLost, ivLostType, false);
				}

				expand_ll.addView(expandView);
			}

			// A row with no history gets no click listener, and its arrow is made INVISIBLE rather
			// than GONE, so the columns stay aligned with other rows.
			if (item.details.size() > 0) {
				leftLayout.setOnClickListener(new ExpandClickListener(this, expand_ll, iv_arrow));
			} else {
				iv_arrow.setVisibility(View.INVISIBLE);
			}

			pViewGroup.addView(contentView);
		}
	}

	/**
	 * Parses both strings as floats. Higher than base gives the forcast_fb001e colour and the up
	 * icon, lower gives blue and the down icon, and equal leaves the colour unchanged and shows
	 * the draw icon. For example, "1.95" against "1.85" counts as higher. When isFirst is false,
	 * each branch hides the icon again, so only the colour applies. An empty value on either side
	 * returns with no change; non-numeric text throws NumberFormatException, which is not caught
	 * here.
	 */
	private void applyOddsTrend(TextView tv, String compareValue, String baseValue, ImageView iv, boolean isFirst) {
		if (TextUtils.isEmpty(compareValue) || TextUtils.isEmpty(baseValue))
			return;

		if (Float.parseFloat(compareValue) > Float.parseFloat(baseValue)) {
			tv.setTextColor(getColor(R.color.forcast_fb001e));
			iv.setVisibility(View.VISIBLE);
			if (isFirst) {
				iv.setImageResource(R.drawable.forcast_peilvitem_up);
			}else{
				iv.setVisibility(View.GONE);
			}
		} else if (Float.parseFloat(compareValue) < Float.parseFloat(baseValue)) {
			tv.setTextColor(getColor(R.color.forcast_peilv_blue));
			iv.setVisibility(View.VISIBLE);
			if (isFirst) {
				iv.setImageResource(R.drawable.forcast_peilvitem_down);
			}else{
				iv.setVisibility(View.GONE);
			}
		} else {
			iv.setVisibility(View.VISIBLE);
			if (isFirst) {
				iv.setImageResource(R.drawable.forcast_peilvitem_drawicon);
			}else{
				iv.setVisibility(View.GONE);
			}
		}
	}

	// Drops the year and the seconds from a "date time" string
	public String formatMatchTime(String time) {
		if (StringUtils.isEmpty(time))
			return "";

		// For input shaped "a-b-c d:e:f" this returns "b-c    d:e": everything after the first
		// "-", four spaces, then everything before the last ":". Input with any other shape is
		// returned unchanged, and empty input returns "".
		String[] array = time.split(" ");
		if (array.length == 2 && array[0].contains("-") && array[1].contains(":")) {
			return array[0].substring(array[0].indexOf("-") + 1) + "    " + array[1].substring(0, array[1].lastIndexOf(":"));
		}

		return time;
	}

	@Override
	public void ensureLoaded() {
		// Unlike loading in the brief fragment, no flag is set in this class, so every call made
		// while loaded is false sends another request.
		if (!loaded)
			initResources();
	}

	@Override
	public void setScrollY(int scroll) {
		super.setScrollY(scroll);
		stickyScroll.scrollTo(0, scroll);
	}

	@Override
	public void layoutPanels(int height, int topMargin) {
		LayoutParams lp = (LayoutParams) topView.getLayoutParams();
		lp.height = (int) (height - topMargin - 10 * displayMetrics.density);
		topView.setLayoutParams(lp);

		lp = (LayoutParams) stickyScroll.getLayoutParams();
		lp.topMargin = topMargin;
		stickyScroll.setLayoutParams(lp);
	}

	@Override
	public void handleMessage(int method, Message msg) {
		// Any method code other than 825 is ignored.
		switch (method) {
			case 825:
				ForcastPeilvData data = (ForcastPeilvData) msg.obj;
				if (callback != null) {
					String leagueTitle = data.leagueTitle;
					// The league title gets the round number plus a suffix only when roundNumber
					// is non-empty.
					if (!StringUtils.isEmpty(data.roundNumber)) {
						leagueTitle += (data.roundNumber + "轮");
					}

					// The guest team is passed before the home team, matching the parameter order
					// this callback expects.
					callback.onAction(0, data.guestTeam, data.homeTeam, data.leagueName, data.matchTime, data.homeRank, data.guestRank,
							data.homeRecord, data.guestRecord, leagueTitle);
				}

				// View.post defers bindData to the root view's message queue, after the callback
				// above has run.
				rootView.post(new BindDataRunnable(this, data));
				break;
		}
	}

	@Override
	public void handleMessageFlagged(int method, Message msg, boolean associated) {
		// On failure only the loading indicator is stopped; the tables keep whatever they last
		// showed.
		stopLoading();
	}

	@Override
	public void handleOtherMessage(int what, Message msg) {

	}

	/**
	 * If a slide is still running on toggle_view, no new animation starts; a listener holding
	 * switcher is attached to the running one instead.
	 */
	public void toggleExpand(View switcher, View toggle_view, View flag_view) {
		Animation a = toggle_view.getAnimation();
		if (a != null && a.hasStarted() && !a.hasEnded()) {
			a.setAnimationListener(new ExpandAnimationListener(this, switcher));
		} else {
			// The finished animation is detached first, so the next getAnimation() check does not
			// find it.
			toggle_view.setAnimation(null);

			// rotate the arrow, then slide the details in or out
			int to_expand = toggle_view.getVisibility() == View.VISIBLE ? 1 : 0;
			if (to_expand == 0) {
				ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(flag_view, "rotation", 0f, 90f);
				rotateAnimation.setDuration(200);
				rotateAnimation.start();
			} else {
				ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(flag_view, "rotation", 90f, 0f);
				rotateAnimation.setDuration(200);
				rotateAnimation.start();
			}
			animateExpand(toggle_view, to_expand);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.forcast_peilv_layout, container, false);
		topView = rootView.findViewById(R.id.forcast_top_view);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This relies on creation through newInstance; without arguments, getArguments() returns
		// null.
		position = getArguments().getInt("position");
		playId = getArguments().getString("playid");
	}

	/**
	 * Stores the match header fields, then rebuilds the three tables in modes 1, 2 and 3, each of
	 * which clears its layout first.
	 */
	public void bindData(ForcastPeilvData data) {
		homeTeam = data.homeTeam;
		guestTeam = data.guestTeam;
		leagueName = data.leagueName;
		matchTime = data.matchTime;

		fillOddsTable(europeOddsLayout, data.europeOdds, 1);
		fillOddsTable(asianOddsLayout, data.asianOdds, 2);
		fillOddsTable(overUnderOddsLayout, data.overUnderOdds, 3);
	}

	public void initResources() {
		startLoading();

		// There is no pending-request guard here, so each call sends a new request and shows the
		// loading indicator.
		RequestSender.getInstance().sendCallbackTextInt(getRequestListener(), playId, 10);
	}

}
