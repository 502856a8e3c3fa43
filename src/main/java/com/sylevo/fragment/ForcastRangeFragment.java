/*
 * Shows league standings and per-team rank tables for one play id, as one positioned child that
 * reports its scrolling to a parent listener. ensureLoaded calls initResources until loaded is
 * set; that starts the loading indicator and sends one text request for playId unless a request is
 * already pending. handleMessage, under mark 824, takes a FootballPlay result, clears the pending
 * id, marks the fragment loaded and builds views. Match type "1" builds a single league table plus
 * host and guest range sections, type "2" builds side-by-side host and guest league tables, and
 * every non-empty result then gets colour remarks. layoutPanels sizes the top spacer and the
 * scroll view's margin to fit the shared header.
 */
package com.sylevo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.data.ColorRemark;
import com.sylevo.caibo.data.FootballPlay;
import com.sylevo.caibo.data.TeamRankItem;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.sylevo.horse.FlowLayout;
import com.zentarex.common.util.StringUtils;
import com.zentarex.widget.ScrollPositionListener;
import com.zentarex.widget.StickyScrollView;

import java.util.ArrayList;

public class ForcastRangeFragment extends ForcastBaseFragment {
	LinearLayout leagueJifenContainer;
	LinearLayout leagueTitleContainer;
	LinearLayout beisaiTitleContainer;
	LinearLayout jifenRangeTitleContainer;
	LinearLayout rangeLeagueTitleContainer;
	LinearLayout rangeTitleContainer;
	TextView leagueTitleText;
	TextView rangeTitleText;
	TextView hostLeagueText;
	TextView guestLeagueText;
	LinearLayout rangeContainer;
	String playId;
	/**
	 * Team keys of the current match, taken from the response before any rank row is built; each
	 * row compares its team key with these to pick the host or guest highlight.
	 */
	String hostName;
	String guestName;
	/**
	 * Index read from the arguments and sent with every scroll callback, so the parent can tell
	 * which child scrolled.
	 */
	int position;
	View topView;
	/**
	 * -1 means no request is in flight. initResources sends only while it is -1, and both mark 824
	 * and handleMessageFlagged set it back so a later call can send again.
	 */
	short pendingRequestId = -1;
	View rootView;
	/**
	 * Puts position and play id in the argument bundle under "position" and "playid"; onCreate
	 * reads them back, so an instance recreated by the platform keeps both.
	 */
	public static ForcastRangeFragment newInstance(int position, String playId) {
		ForcastRangeFragment f = new ForcastRangeFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putString("playid", playId);
		f.setArguments(args);
		return f;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		position = getArguments().getInt("position");
		playId = getArguments().getString("playid");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the returned view is attached by the fragment machinery,
		// not here.
		rootView = inflater.inflate(R.layout.forcast_range_layout, container,false);
		topView = rootView.findViewById(R.id.forcast_top_view);
		bindViews(rootView);
		return rootView;
	}
	/**
	 * Caches every container and label of the inflated layout; layoutPanels, setScrollY and
	 * handleMessage use these fields without null checks, so this must run first.
	 */
	private void bindViews(View rootView) {
		stickyScroll = (StickyScrollView) rootView.findViewById(R.id.stickyScroll);
		leagueJifenContainer = (LinearLayout) rootView.findViewById(R.id.forcast_range_ll_leaguejifen);
		leagueTitleContainer = (LinearLayout) rootView.findViewById(R.id.forcast_jifenbang_ll_liansaititle);
		rangeTitleContainer = (LinearLayout) rootView.findViewById(R.id.forcast_range_ll_rangetitle);
		rangeLeagueTitleContainer = (LinearLayout) rootView.findViewById(R.id.forcast_range_ll_leaguetitle);
		jifenRangeTitleContainer = (LinearLayout) rootView.findViewById(R.id.forcast_jifenbang_ll_rangetitle);
		beisaiTitleContainer = (LinearLayout) rootView.findViewById(R.id.forcast_jifenbang_ll_beisaititle);
		guestLeagueText = (TextView) rootView.findViewById(R.id.forcast_jifenbang_tv_guestleague);
		hostLeagueText = (TextView) rootView.findViewById(R.id.forcast_jifenbang_tv_hostleague);
		rangeContainer = (LinearLayout) rootView.findViewById(R.id.forcast_range_ll_range);
		leagueTitleText = (TextView) rootView.findViewById(R.id.forcast_range_tv_leaguetitle);
		rangeTitleText = (TextView) rootView.findViewById(R.id.forcast_range_tv_rangetitle);
		// Each scroll is forwarded with this fragment's position, so parentListener must be set
		// before the user can scroll.
		stickyScroll.setScrollListener(new ScrollPositionListener() {
			@Override
			public void onPositionChanged(int l, int t, int oldl, int oldt) {
				parentListener.onScrollChanged(stickyScroll, l, t, oldl, oldt, position);
			}

		});
	}
	
	/**
	 * Top spacer height is topOffset − topMargin − 10 dp. With topOffset 300, topMargin 50 and
	 * density 2 that is 300 − 50 − 20 = 230 px; the scroll view then gets topMargin as its own top
	 * margin.
	 */
	@Override
	public void layoutPanels(int topOffset, int topMargin) {
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) topView.getLayoutParams();
		lp1.height = (int) (topOffset - topMargin - 10 * density);
		topView.setLayoutParams(lp1);

		LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) stickyScroll.getLayoutParams();
		lp2.topMargin = topMargin;
		stickyScroll.setLayoutParams(lp2);
	}
	
	/**
	 * Requests data only until loaded is true. A call while a request is pending shows the loading
	 * indicator again but sends nothing new.
	 */
	@Override
	public void ensureLoaded() {
		if (!loaded) {
			initResources();
		}
	};
	/**
	 * Stores the offset through the base class, then scrolls the sticky view to it with the
	 * horizontal position reset to 0.
	 */
	@Override
	public void setScrollY(int y) {
		super.setScrollY(y);
		stickyScroll.scrollTo(0, y);
	}
	@Override
	public void handleMessage(int mark, Message message) {
		switch (mark) {
		// Reply to the request sent in initResources: the pending id is cleared first, so a new
		// request may go out even if building the views below fails.
		case 824:
			pendingRequestId = -1;
			stopLoading();
			FootballPlay friendForcast = (FootballPlay) message.obj;
			// Set even for an empty result, so ensureLoaded will not request again.
			loaded = true;
			// A resultCode of "0" means no data: a toast is shown and all five title headers are
			// hidden, while remarks and the handler message are skipped.
			if (friendForcast.resultCode.equals("0")) {
				showToast("暂无数据");
				leagueTitleContainer.setVisibility(View.GONE);
				beisaiTitleContainer.setVisibility(View.GONE);
				jifenRangeTitleContainer.setVisibility(View.GONE);
				rangeLeagueTitleContainer.setVisibility(View.GONE);
				rangeTitleContainer.setVisibility(View.GONE);
			} else {
				// These must be set before the rank rows below are added, because each row
				// compares its team key with them.
				hostName = friendForcast.hostTeamKey;
				guestName = friendForcast.guestTeamKey;
				// Type "1": the title joins league name, season name and a standings suffix, then
				// come the league rows, and after them one range section for each team, with the
				// name stacked one character per line.
				if (friendForcast.matchType.equals("1")) {
					leagueTitleText.setText(friendForcast.leagueName + friendForcast.seasonName + "积分榜");
					leagueTitleContainer.setVisibility(View.VISIBLE);
					beisaiTitleContainer.setVisibility(View.GONE);
					jifenRangeTitleContainer.setVisibility(View.VISIBLE);
					addLeagueRankRows(friendForcast.leagueRanks);
					addTeamRangeSection(toVerticalText(friendForcast.hostTeamName), friendForcast.hostRange);
					addTeamRangeSection(toVerticalText(friendForcast.guestTeamName), friendForcast.guestRange);
					// The last-season line is added only when both ranks are non-empty, and it
					// goes after both range sections with a 1.5 dp divider under it.
					if (!StringUtils.isEmpty(friendForcast.guestLastRank)
							&& !StringUtils.isEmpty(friendForcast.hostLastRank)){
						TextView tv = new TextView(getActivity());
						LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						lp1.topMargin = (int) (5 * displayMetrics.density);
						lp1.bottomMargin = (int) (5 * displayMetrics.density);
						tv.setLayoutParams(lp1);
						tv.setGravity(Gravity.CENTER);
						tv.setTextColor(getColor(R.color.titletextcolor));
						tv.setText("上赛季排名:"+friendForcast.hostTeamName+" "+friendForcast.hostLastRank
								+"       "+friendForcast.guestTeamName+" "+friendForcast.guestLastRank);
						View line = new View(getActivity());
						line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								(int)(1.5*displayMetrics.density)));
						line.setBackgroundColor(getColor(R.color.forcast_d6d7d7));
						rangeContainer.addView(tv);
						rangeContainer.addView(line);
					}
				} else if (friendForcast.matchType.equals("2")) {
					rangeTitleContainer.setVisibility(View.GONE);
					rangeTitleContainer.setTag("");
					rangeContainer.setVisibility(View.GONE);
					jifenRangeTitleContainer.setVisibility(View.GONE);
					leagueTitleText.setText("积分榜");
					hostLeagueText.setText(friendForcast.hostLeagueName + "积分榜");
					guestLeagueText.setText(friendForcast.guestLeagueName + "积分榜");
					leagueTitleContainer.setVisibility(View.GONE);
					beisaiTitleContainer.setVisibility(View.VISIBLE);
					addBeisaiRows(friendForcast.hostLeagueRanks, friendForcast.guestLeagueRanks);
				}
				addRemarks(friendForcast.remarks);
				// Posted for every non-empty result, once all rows and remarks have been added.
				uiHandler.sendEmptyMessage(0);
			}
			break;
		}
	}
	/**
	 * With an empty list nothing is inflated or added. Each item gets a swatch colour only when
	 * the colour string passes hasColor and a label only when its text is non-empty; otherwise the
	 * layout's defaults stay. The whole block goes at the end of the league table container.
	 */
	private void addRemarks(ArrayList<ColorRemark> remarks) {
		if (remarks.size() > 0) {
			FlowLayout colorremarkLayout = (FlowLayout) LayoutInflater.from(getActivity()).
					inflate(R.layout.colorremark_layout, null);
			FlowLayout remarklLayout = (FlowLayout) colorremarkLayout
					.findViewById(R.id.remarklayout);
			for (int i = 0; i < remarks.size(); i++) {
				ColorRemark sameColIndicate = remarks.get(i);
				
				View remarkitemLayout = LayoutInflater
						.from(getActivity())
						.inflate(
								R.layout.remark_item_layout,
								colorremarkLayout, false);
				View color = remarkitemLayout
						.findViewById(R.id.color);
				TextView remark = (TextView) remarkitemLayout
						.findViewById(R.id.remark);
				// flowlayout设置colorview颜色
				if (hasColor(sameColIndicate.color))
					color.setBackgroundColor(parseColor(sameColIndicate.color));
				if (!TextUtils.isEmpty(sameColIndicate.text))
					remark.setText(sameColIndicate.text);
				remarklLayout.addView(remarkitemLayout);
				remarklLayout.requestLayout();
			}
			leagueJifenContainer.addView(colorremarkLayout);
		}
	}
	/**
	 * Puts a newline between characters so the name reads top to bottom: "ABC" becomes "A\nB\nC",
	 * with no trailing newline, and "" stays "".
	 */
	public String toVerticalText(String text) {
		String newText = "";
		for (int i = 0; i < text.length(); i++) {
			newText = newText + text.charAt(i);
			if (i != text.length() - 1)
				newText = newText + "\n";
		}
		return newText;
	}
	@Override
	public void handleOtherMessage(int mark, Message message) {

	}

	/**
	 * Only clears the pending id; the loading indicator and loaded are left unchanged.
	 */
	@Override
	public void handleMessageFlagged(int mark, Message message, boolean id) {
		pendingRequestId = -1;
	}

	/**
	 * Shows loading on every call but keeps at most one request in flight, storing the id that
	 * RequestSender returns.
	 */
	public void initResources() {
		startLoading();
		if (pendingRequestId == -1) {
			pendingRequestId = RequestSender.getInstance().sendText(getRequestListener(),
					playId);
		}
	}

	/**
	 * Builds one team block: the stacked name beside one row per TeamRankItem, 1 dp dividers
	 * between rows but none after the last, then adds the block and a 1.5 dp divider to
	 * rangeContainer.
	 */
	public void addTeamRangeSection(String areaName, ArrayList<TeamRankItem> teamRange) {
		View rangeView = inflater.inflate(R.layout.forcast_range_item_layout, null);
		((TextView) rangeView.findViewById(R.id.forcast_rangeitem_tv_teamname))
				.setText(areaName);
		LinearLayout rangecontentLayout = (LinearLayout) rangeView
				.findViewById(R.id.forcast_rangeitem_ll_content);
		for (int i = 0; i < teamRange.size(); i++) {
			TeamRankItem range = teamRange.get(i);
			LinearLayout rangecontent = (LinearLayout) inflater.inflate(
					R.layout.forcast_rangeitem_content_layout, null);
			// matchcount wincount drawcount losecount winratio range jifen
			TextView title = (TextView) rangecontent
					.findViewById(R.id.forcast_rangecontent_tv_title);
			TextView matchcount = (TextView) rangecontent
					.findViewById(R.id.forcast_rangecontent_tv_match);
			TextView wincount = (TextView) rangecontent
					.findViewById(R.id.forcast_rangecontent_tv_win);
			TextView drawcount = (TextView) rangecontent
					.findViewById(R.id.forcast_rangecontent_tv_draw);
			TextView losecount = (TextView) rangecontent
					.findViewById(R.id.forcast_rangecontent_tv_lose);
			TextView winratio = (TextView) rangecontent
					.findViewById(R.id.forcast_rangecontent_tv_winratio);
			TextView rangeview = (TextView) rangecontent
					.findViewById(R.id.forcast_rangecontent_tv_range);
			TextView jifenview = (TextView) rangecontent
					.findViewById(R.id.forcast_rangecontent_tv_jifen);
			// Titles come from the row index, so only the first three rows get a label; a fourth
			// row would show an empty title.
			title.setText(getTeamLabel(i));
			wincount.setText(range.winCount);
			matchcount.setText(range.matchCount);
			drawcount.setText(range.drawCount);
			losecount.setText(range.loseCount);
			winratio.setText(range.winRatio);
			rangeview.setText(range.rank);
			jifenview.setText(range.points);
			rangecontentLayout.addView(rangecontent);
			if (i != teamRange.size() - 1) {
				View divider = new View(getActivity());
				divider.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, (int)(1 * displayMetrics.density)));
				divider.setBackgroundColor(getColor(R.color.forcast_d6d7d7));
				rangecontentLayout
						.addView(divider);
			}
		}
		rangeContainer.addView(rangeView);
		View divider = new View(getActivity());
		divider.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int)(1.5 * displayMetrics.density)));
		divider.setBackgroundColor(getColor(R.color.forcast_d6d7d7));
		rangeContainer.addView(divider);
	}
	/**
	 * Index 0 gives the overall label, 1 the host-side label and 2 the guest-side label; any other
	 * index gives "".
	 */
	public String getTeamLabel(int pos) {
		String teamLabel = "";
		switch (pos) {
		case 0:
			teamLabel = "总";
			break;
		case 1:
			teamLabel = "主队";
			break;
		case 2:
			teamLabel = "客队";
			break;
		}

		return teamLabel;
	}

	/**
	 * One row per ranked team, in list order. The rank cell takes the item's colour when it passes
	 * hasColor, otherwise transparent. The host key is checked before the guest key, so the host
	 * colour wins if both keys are equal. A 1 dp divider follows every row, the last one included.
	 */
	public void addLeagueRankRows(ArrayList<TeamRankItem> rank) {
		for (int i = 0; i < rank.size(); i++) {
			TeamRankItem frank = rank.get(i);
			View rankItem = LayoutInflater.from(getActivity()).inflate(
					R.layout.forcast_jifengbang_liansai_item_layout, null);
			TextView num = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogitem_tv_num);
			TextView teamname = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogitem_tv_teamname);
			TextView match = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogitem_tv_sai);
			TextView win = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogitem_tv_win);
			TextView draw = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogitem_tv_same);
			TextView lose = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogitem_tv_lost);
			TextView jifen = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogitem_tv_score);

			num.setText(frank.rank);
			if (hasColor(frank.color))
				num.setBackgroundColor(parseColor(frank.color));
			else
				num.setBackgroundColor(getResources().getColor(R.color.trans));
			teamname.setText(frank.teamName);
			match.setText(frank.matchCount);
			draw.setText(frank.drawCount);
			win.setText(frank.winCount);
			lose.setText(frank.loseCount);
			jifen.setText(frank.points);
			if (frank.teamKey.equals(hostName)) {
				teamname.setBackgroundColor(getResources().getColor(
						R.color.forcast_jifengbang_hostbg));
			} else if (frank.teamKey.equals(guestName)) {
				teamname.setBackgroundColor(getResources().getColor(
						R.color.forcast_jifengbang_guestbg));
			} else
				teamname.setBackgroundColor(getResources().getColor(R.color.trans));
			leagueJifenContainer.addView(rankItem);
			View divider = new View(getActivity());
			divider.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, (int)(1 * displayMetrics.density)));
			divider.setBackgroundColor(getColor(R.color.forcast_jifengbang_divider));
			leagueJifenContainer.addView(divider);
		}
	}

	/**
	 * Pairs the host and guest tables row by row up to the longer list. With 3 host and 4 guest
	 * items, row index 3 has empty, transparent host cells and a filled guest side.
	 */
	public void addBeisaiRows(ArrayList<TeamRankItem> hostrank,
			ArrayList<TeamRankItem> guestrank) {
		int hmaxsize = hostrank.size();
		int gmaxsize = guestrank.size();
		int maxsize = Math.max(hmaxsize, gmaxsize);
		for (int i = 0; i < maxsize; i++) {
			View rankItem = LayoutInflater.from(getActivity()).inflate(
					R.layout.forcast_jifengbang_beisai_item_layout, null);
			TextView hostnum = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_hostnum);
			TextView hostname = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_hostname);
			TextView guestnum = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_guestnum);
			TextView guestname = (TextView) rankItem
					.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_guestname);
			// hostrank.size=3,i=0,1,2; guestrank.size=4,i=0,1,2,3
			if (hmaxsize > i) {
				TeamRankItem frankitem = hostrank.get(i);
				hostnum.setText(frankitem.rank);
				hostname.setText(frankitem.teamName);
				if (frankitem.teamKey.equals(hostName)) {
					hostname.setBackgroundColor(getResources().getColor(
							R.color.forcast_jifengbang_hostbg));
				} else if (frankitem.teamKey.equals(guestName)) {
					hostname.setBackgroundColor(getResources().getColor(
							R.color.forcast_jifengbang_guestbg));
				} else
					hostname.setBackgroundColor(getResources().getColor(
							R.color.trans));
				if (hasColor(frankitem.color))
					hostnum.setBackgroundColor(parseColor(frankitem.color));
				else
					hostnum.setBackgroundColor(getResources().getColor(
							R.color.trans));
			} else {
				hostnum.setText("");
				hostname.setText("");
				hostname.setBackgroundColor(getResources().getColor(
						R.color.trans));
				hostnum.setBackgroundColor(getResources().getColor(
						R.color.trans));
			}

			if (gmaxsize > i) {
				TeamRankItem frankitem = guestrank.get(i);
				guestnum.setText(frankitem.rank);
				guestname.setText(frankitem.teamName);
				if (frankitem.teamKey.equals(hostName)) {
					guestname.setBackgroundColor(getResources().getColor(
							R.color.forcast_jifengbang_hostbg));
				} else if (frankitem.teamKey.equals(guestName)) {
					guestname.setBackgroundColor(getResources().getColor(
							R.color.forcast_jifengbang_guestbg));
				} else
					guestname.setBackgroundColor(getResources().getColor(
							R.color.trans));
				if (hasColor(frankitem.color))
					guestnum.setBackgroundColor(parseColor(frankitem.color));
				else
					guestnum.setBackgroundColor(getResources().getColor(
							R.color.trans));
			} else {
				guestnum.setText("");
				guestname.setText("");
				guestname.setBackgroundColor(getResources().getColor(
						R.color.trans));
				guestnum.setBackgroundColor(getResources().getColor(
						R.color.trans));
			}
			leagueJifenContainer.addView(rankItem);
			View divider = new View(getActivity());
			divider.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
			divider.setBackgroundColor(getColor(R.color.forcast_jifengbang_divider));
			leagueJifenContainer.addView(divider);
		}
	}

	/**
	 * Removes every '#' and reads exactly six hex digits as RRGGBB with full alpha: "#1A2B3C"
	 * gives Color.rgb(26, 43, 60). Any other length returns -1, which as a colour int is opaque
	 * white. Non-hex digits make Integer.valueOf throw NumberFormatException.
	 */
	public int parseColor(String c) {
		int res = -1;
		if (!StringUtils.isEmpty(c)) {
			c = c.replace("#", "");
			if (c.length() == 6) {
				String red = c.substring(0, 2);
				String green = c.substring(2, 4);
				String blue = c.substring(4, 6);
				res = Color.rgb(Integer.valueOf(red, 16),
						Integer.valueOf(green, 16), Integer.valueOf(blue, 16));
			}
		}
		return res;
	}

	/**
	 * Uses the same length test as parseColor but does not check that the characters are hex
	 * digits.
	 */
	private boolean hasColor(String c) {
		return !StringUtils.isEmpty(c) && c.replace("#", "").length() == 6;
	}
}
