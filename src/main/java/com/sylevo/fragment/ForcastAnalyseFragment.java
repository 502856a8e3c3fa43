/*
 * Shows the analysis page for one match: a chart plus horizontal rows of recent results for the
 * host, the guest and their shared history, each with a matching odds row. Data arrives through
 * handleMessage: code 823 delivers a match detail whose history is drawn through showHistoryData,
 * 827 delivers refreshed forecast data, and 824 delivers related info shown in a dialog. Team keys
 * and names must be set by showHistoryData before rows can highlight the team being viewed.
 * Forecast data is cached by match and round, so refreshData reuses a cached entry instead of
 * sending a new request.
 */
package com.sylevo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.model.MatchDetail;
import com.sylevo.caibo.model.ForecastData;
import com.sylevo.caibo.data.RecentRecord;
import com.sylevo.caibo.model.RelatedInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.StringUtils;
import com.zentarex.control.ForecastInfoDialog;
import com.zentarex.control.MessageDialog;
import com.zentarex.widget.ForcastCharting;
import com.zentarex.widget.StickyScrollView;

import java.util.ArrayList;
import java.util.HashMap;

public class ForcastAnalyseFragment extends ForcastBaseFragment {

	/**
	 * Stores the position and play id in the arguments bundle, so onCreate can read them back and
	 * they survive re-creation of the fragment.
	 */
	public static ForcastAnalyseFragment newInstance(int position, String playid) {
		ForcastAnalyseFragment fragment = new ForcastAnalyseFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putString("playid", playid);
		fragment.setArguments(args);
		return fragment;
	}
	
	LinearLayout chartingLayout;
	RadioGroup hostAndGuestGroup;
	RadioGroup matchGroup;
	LinearLayout recentHostLayout;
	LinearLayout recentHostPeilvLayout;
	LinearLayout recentGuestLayout;
	LinearLayout recentGuestPeilvLayout;
	HorizontalScrollView chartingScroll;
	HorizontalScrollView recentHostScroll;
	HorizontalScrollView recentGuestScroll;
	HorizontalScrollView historyScroll;
	TextView hostNameView;
	TextView guestNameView;
	TextView hostInfoView;
	TextView guestInfoView;
	TextView historyTitleView;
	String hostTeam;
	String guestTeam;
	LinearLayout historyLayout;
	LinearLayout historyPeilvLayout;
	RelativeLayout historyHeaderLayout;
	
	View rootView;
	View topView;
    LinearLayout chartingTipsLayout;
	int position;
	String playId;
	/**
	 * Keys of the two teams from the match detail (e for host, f for guest). fillRecentRecords
	 * compares each record's p and o against them to pick which name and odds cell to mark. They
	 * stay null until showHistoryData runs.
	 */
	String hostKey;
	String guestKey;
	
	/**
	 * Keyed by matchId plus round in showHistoryData and refreshData, and by the data's own h plus
	 * i when a refresh response arrives.
	 */
	HashMap<String, ForecastData> historyCache = new HashMap<String, ForecastData>();
	/**
	 * Set from outside and read only through cacheKey and refreshData; round starts at "0".
	 */
	public String matchId = "";
	public String round = "0";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on the bundle built by newInstance; super.onCreate has already loaded the
		// resources that later sizing and colors need.
		this.position = getArguments().getInt("position");
		this.playId = getArguments().getString("playid");
	}

	@Override
	public void ensureLoaded() {
		// Sends the default list request only while the shared loaded flag is false.
		if(!loaded) {
			requestDefaultList();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated without attaching, because the fragment framework attaches the returned view
		// itself.
		rootView = inflater.inflate(R.layout.forcast_analyse_layout, container, false); 
		topView = rootView.findViewById(R.id.forcast_top_view);
		bindViews(rootView);
		return rootView;
	}
	
	@Override
	public void setScrollY(int tempScrollY) {
		super.setScrollY(tempScrollY);
		// The base class records the offset, then the sticky scroll is moved vertically, keeping x
		// at 0.
		stickyScroll.scrollTo(0, tempScrollY);
	}

	@Override
	public void layoutPanels(int dataHeight, int headerHeight) {
		LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) topView.getLayoutParams();
		// Fills the space under the header minus a 10dp gap. For example, dataHeight 800,
		// headerHeight 200 and density 3 give 800 - 200 - 30 = 570 px, while the scroll view is
		// pushed down by the header height.
		topParams.height = (int) (dataHeight - headerHeight - 10*displayMetrics.density);
		topView.setLayoutParams(topParams);
		LinearLayout.LayoutParams dataParams = (LinearLayout.LayoutParams) stickyScroll.getLayoutParams();
		dataParams.topMargin = headerHeight;
		stickyScroll.setLayoutParams(dataParams);
	}
	
	private void bindViews(View rootView) {
		historyHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.lishijiaofeng);
		stickyScroll = (StickyScrollView) rootView.findViewById(R.id.stickyScroll);
		hostNameView = (TextView) rootView.findViewById(R.id.forcast_recenttitle_tv_hostName);
		guestNameView = (TextView) rootView.findViewById(R.id.forcast_recenttitle_tv_guestName);
		hostInfoView = (TextView) rootView.findViewById(R.id.forcast_recenttitle_tv_hostinfo);
		guestInfoView = (TextView) rootView.findViewById(R.id.forcast_recenttitle_tv_guestinfo);
		historyTitleView = (TextView) rootView.findViewById(R.id.forcastAnalyse_tv_history);
		chartingScroll = (HorizontalScrollView) rootView.findViewById(R.id.forcast_analyse_horizontalscroll_charting);
		historyScroll = (HorizontalScrollView) rootView.findViewById(R.id.forcast_analyse_horizontalscroll_history);
		recentGuestScroll = (HorizontalScrollView) rootView.findViewById(R.id.forcast_analyse_horizontalscroll_recentguest);
		recentHostScroll = (HorizontalScrollView) rootView.findViewById(R.id.forcast_analyse_horizontalscroll_recenthost);
		recentGuestPeilvLayout = (LinearLayout) rootView.findViewById(R.id.forcast_ll_recent_guest_peilv);
		historyLayout = (LinearLayout) rootView.findViewById(R.id.forcast_ll_history);
		historyPeilvLayout = (LinearLayout) rootView.findViewById(R.id.forcast_ll_history_peilv);
		chartingLayout = (LinearLayout) rootView.findViewById(R.id.forcast_ll_charting);
        chartingTipsLayout = (LinearLayout) rootView.findViewById(R.id.forcast_ll_chartingtips);
		recentGuestLayout = (LinearLayout) rootView.findViewById(R.id.forcast_ll_recent_guest);
		recentHostLayout = (LinearLayout) rootView.findViewById(R.id.forcast_ll_recent_host);
		recentHostPeilvLayout = (LinearLayout) rootView.findViewById(R.id.forcast_ll_recent_host_peilv);
		hostAndGuestGroup = (RadioGroup) rootView.findViewById(R.id.forcast_analyse_rgroup_hostandguest);
		matchGroup = (RadioGroup) rootView.findViewById(R.id.forcast_analyse_rgroup_match);
		
		// The defaults are checked before the change listeners are attached, so these initial
		// checks don't trigger a listener or a request.
		hostAndGuestGroup.check(R.id.forcast_analyse_rbtn_all);
		matchGroup.check(R.id.forcast_analyse_rbtn_allmatch);
		
		// Each horizontal scroll gets its own touch listener tied to this fragment and to that
		// view.
		chartingScroll.setOnTouchListener(new HorizontalScrollTouchListener(this, chartingScroll));
		recentHostScroll.setOnTouchListener(new HorizontalScrollTouchListener(this, recentHostScroll));
		recentGuestScroll.setOnTouchListener(new HorizontalScrollTouchListener(this, recentGuestScroll));
		historyScroll.setOnTouchListener(new HorizontalScrollTouchListener(this, historyScroll));
		
		hostAndGuestGroup.setOnCheckedChangeListener(new HostGuestCheckListener(this));
		matchGroup.setOnCheckedChangeListener(new MatchScopeCheckListener(this));
		stickyScroll.setScrollListener(new ForcastScrollChangeListener(this));
	}
	
	private void fillRecentRecords(ArrayList<RecentRecord> dataList, LinearLayout dataLayout, LinearLayout peilvLayout, String currentTeamKey, int type) {
		// Both layouts are cleared first, so redrawing the same row replaces its columns instead
		// of appending to them.
		dataLayout.removeAllViews();
		peilvLayout.removeAllViews();
		// With no records, the data layout spans the full screen width and centers a single
		// placeholder, and the odds row stays empty.
		if (dataList.size() == 0) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dataLayout.getLayoutParams();
			params.width = displayMetrics.widthPixels;
			dataLayout.setLayoutParams(params);
			dataLayout.setGravity(Gravity.CENTER);
			dataLayout.addView(inflater.inflate(R.layout.forcast_nocontent_layout, null));
		} else {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dataLayout.getLayoutParams();
			// At a width of 1080 px and density 3, the data layout gets 1080 - 30 = 1050 px and
			// the odds layout 1080 + 30 = 1110 px.
			int columnWidth = (int) (displayMetrics.widthPixels - 10*displayMetrics.density);
			params.width = columnWidth;
			dataLayout.setLayoutParams(params);
			
			LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) peilvLayout.getLayoutParams();
			params2.width = (int) (displayMetrics.widthPixels + 10*displayMetrics.density);
			peilvLayout.setLayoutParams(params2);
			
			dataLayout.addView(inflater.inflate(R.layout.forcast_recent_title, null));
			View peilvtitleView = inflater.inflate(R.layout.forcast_recent_peilvtitle, null);
			View divideDotView = peilvtitleView.findViewById(R.id.forcast_recent_titledivider);
			// Type 1 is the host row, 2 the guest row and 3 the history row; any other value
			// leaves the layout's default colors.
			switch (type) {
			case 1:
				divideDotView.setBackgroundColor(getColor(R.color.forcast_hostcolor));
				break;
			case 2:
				divideDotView.setBackgroundColor(getColor(R.color.forcast_guestcolor));
				break;
			case 3:
				divideDotView.setBackgroundColor(getColor(R.color.forcast_history));
				break;
			}
			peilvLayout.addView(peilvtitleView);
			// Each record adds one data column and one odds column in the same order, so the nth
			// column of the two layouts describes the same match.
			for (RecentRecord item : dataList) {
				View dataColumnView = inflater.inflate(R.layout.forcast_recent_content, null);
				View peilvColumnView = inflater.inflate(R.layout.forcast_recent_peilvitem, null);
				TextView leagueTextView = (TextView) dataColumnView.findViewById(R.id.forcast_recentcontent_tv_league);
				TextView hostTeamTextView = (TextView) dataColumnView.findViewById(R.id.forcast_recentcontent_tv_host);
				TextView guestTeamTextView = (TextView) dataColumnView.findViewById(R.id.forcast_recentcontent_tv_guest);
				TextView resultTextView = (TextView) dataColumnView.findViewById(R.id.forcast_recentcontent_tv_score);
				ImageView legImgView = (ImageView) dataColumnView.findViewById(R.id.forcast_recentcontent_img_leng);
				LinearLayout contentArea = (LinearLayout) dataColumnView.findViewById(R.id.forcast_recentcontent_ll_content);
				ImageView plusIcon1 = (ImageView) dataColumnView.findViewById(R.id.forcast_recentitem_league_img_plusicon);
				ImageView plusIcon2 = (ImageView) dataColumnView.findViewById(R.id.forcast_recentitem_content_img_plusicon);
				// k is shown as the league, h and i as the host and guest names, and n as the
				// score.
				leagueTextView.setText(item.k);
				hostTeamTextView.setText(item.h);
				guestTeamTextView.setText(item.i);
				resultTextView.setText(item.n);
                // color the name of the team this column belongs to by its result
                if(item.p.equals(currentTeamKey)) {
                    if(item.d.equals("胜")) {
                        hostTeamTextView.setTextColor(getColor(R.color.forcast_fb001e));
                    } else if(item.d.equals("平")) {
                        hostTeamTextView.setTextColor(getColor(R.color.forcast_33a820));
                    } else if(item.d.equals("负")) {
                        hostTeamTextView.setTextColor(getColor(R.color.forcast_hostcolor));
                    }
                } else if(item.o.equals(currentTeamKey)) {
                    if(item.d.equals("胜")) {
                        guestTeamTextView.setTextColor(getColor(R.color.forcast_fb001e));
                    } else if(item.d.equals("平")) {
                        guestTeamTextView.setTextColor(getColor(R.color.forcast_33a820));
                    } else if(item.d.equals("负")) {
                        guestTeamTextView.setTextColor(getColor(R.color.forcast_hostcolor));
                    }
                }
                
				// The history type sets no plus icons, so they keep whatever image the item layout
				// declares.
				switch (type) {
				case 1:
					leagueTextView.setBackgroundResource(R.drawable.mnew_forcast_recentinfo_hostleaguebg);
					leagueTextView.setTextColor(getColor(R.color.forcast_hostcolor));
					contentArea.setBackgroundResource(R.drawable.mnew_forcast_recentinfo_hostleaguebg);
					plusIcon1.setImageResource(R.drawable.forcast_plusicon_host);
					plusIcon2.setImageResource(R.drawable.forcast_plusicon_host);
					break;
				case 2:
					leagueTextView.setBackgroundResource(R.drawable.mnew_forcast_recentinfo_gueatleaguebg);
					leagueTextView.setTextColor(getColor(R.color.forcast_guestcolor));
					contentArea.setBackgroundResource(R.drawable.mnew_forcast_recentinfo_gueatleaguebg);
					plusIcon1.setImageResource(R.drawable.forcast_plusicon_guest);
					plusIcon2.setImageResource(R.drawable.forcast_plusicon_guest);
					break;
				case 3:
					leagueTextView.setBackgroundResource(R.drawable.mnew_forcast_historybord);
					leagueTextView.setTextColor(getColor(R.color.forcast_history));
					contentArea.setBackgroundResource(R.drawable.mnew_forcast_historybord);
					break;
				}
				
				// Both listeners get the record itself, so a tap acts on that match without
				// looking it up again.
				contentArea.setOnClickListener(new ForcastAnalyseItemClickListener(this, item));
				leagueTextView.setOnClickListener(new ForcastLaunchClickListener(this, item));
				dataLayout.addView(dataColumnView);
				TextView win = (TextView) peilvColumnView.findViewById(R.id.forcast_peilvitem_tv_winpeilv);
				TextView draw = (TextView) peilvColumnView.findViewById(R.id.forcast_peilvitem_tv_drawpeilv);
				TextView lose = (TextView) peilvColumnView.findViewById(R.id.forcast_peilvitem_tv_losepeilv);
				TextView half = (TextView) peilvColumnView.findViewById(R.id.forcast_peilvitem_tv_half);
				TextView matchTime = (TextView) peilvColumnView.findViewById(R.id.forcast_peilvitem_tv_matchtime);
				ImageView hostImgView = (ImageView) peilvColumnView.findViewById(R.id.forcast_img_host_leng);
				ImageView guestImgView = (ImageView) peilvColumnView.findViewById(R.id.forcast_img_guest_leng);
				View divideView = peilvColumnView.findViewById(R.id.forcast_peilvitem_divider);
				View divideVCDot = peilvColumnView.findViewById(R.id.forcast_recent_vertial_divider);
				switch (type) {
				case 1:
					divideView.setBackgroundColor(getColor(R.color.forcast_hostcolor));
					divideVCDot.setBackgroundColor(getColor(R.color.forcast_hostcolor));
					break;
				case 2:
					divideView.setBackgroundColor(getColor(R.color.forcast_guestcolor));
					divideVCDot.setBackgroundColor(getColor(R.color.forcast_guestcolor));
					break;
				case 3:
					divideView.setBackgroundColor(getColor(R.color.forcast_history));
					divideVCDot.setBackgroundColor(getColor(R.color.forcast_history));
					break;
				}
				// f, g and e fill the win, draw and lose odds, m the half-time text, and j the
				// time, cut down by formatDate.
				win.setText(item.f);
				draw.setText(item.g);
				lose.setText(item.e);
				half.setText(item.m);
				matchTime.setText(formatDate(item.j));
				// A u value of "2" switches all three odds to an alternate text color.
				if(item.u.equals("2")) {
					win.setTextColor(getColor(R.color.forcast_oupei_color));
					draw.setTextColor(getColor(R.color.forcast_oupei_color));
					lose.setTextColor(getColor(R.color.forcast_oupei_color));
				}
                // mark the upset side: the team with the higher odds is flagged
                if(item.r.equals("1")) {
                    legImgView.setVisibility(View.VISIBLE);
                    // Both odds must be non-empty before parsing. With f at 2.5 and e at 1.8, the
                    // host marker is shown; equal values fall through to the guest marker.
                    if(!StringUtils.isEmpty(item.f) && !StringUtils.isEmpty(item.e)) {
                    	if (Float.parseFloat(item.f) > Float.parseFloat(item.e)) {
                            hostImgView.setVisibility(View.VISIBLE);
                        } else {
                            guestImgView.setVisibility(View.VISIBLE);
                        }
                    }
                }
				// The yellow cell follows the record's p side. For example, if the result is a win
				// and p is the current team, the win cell is marked; if p is the opponent, the
				// lose cell is marked. A draw always marks the draw cell.
				if(item.d.equals("胜")) {
					if(item.p.equals(currentTeamKey)) {
						win.setBackgroundColor(getColor(R.color.forcast_yellow));
					} else {
						lose.setBackgroundColor(getColor(R.color.forcast_yellow));
					}
				} else if(item.d.equals("平")) {
					draw.setBackgroundColor(getColor(R.color.forcast_yellow));
				} else if(item.d.equals("负")){
					if(item.p.equals(currentTeamKey)) {
						lose.setBackgroundColor(getColor(R.color.forcast_yellow));
					} else {
						win.setBackgroundColor(getColor(R.color.forcast_yellow));
					}
				}
				peilvLayout.addView(peilvColumnView);
			}
		}
	}
	
	/**
	 * Redraws everything that depends on the forecast data: the two info texts, the history title,
	 * the chart, and the host and guest rows. It leaves the history row alone, which only
	 * showHistoryData fills.
	 */
	private void showMatchData(ForecastData dataObj) {
		hostInfoView.setText(dataObj.e);
		guestInfoView.setText(dataObj.f);
		historyTitleView.setText(dataObj.g);
		showChartData(dataObj);
		// Each row reads its records from its own team's side. Before showHistoryData sets the
		// keys, both are null, so every equals check against them is false.
		fillRecentRecords(dataObj.c, recentHostLayout, recentHostPeilvLayout,hostKey, 1);
		fillRecentRecords(dataObj.d, recentGuestLayout, recentGuestPeilvLayout,guestKey, 2);
	}
	
	@Override
	public void handleMessage(int what, Message msg) {
		// Message codes select the payload type cast from msg.obj; codes other than these three
		// are ignored.
		switch(what) {
		case 824:
			stopLoading();
			RelatedInfo relatedInfo = (RelatedInfo) msg.obj;
			// An a value of "1" means there is information to show; any other value shows a
			// message dialog instead.
			if(relatedInfo.a.equals("1")) {
				new ForecastInfoDialog(getActivity(), relatedInfo).show();
			} else {
				new MessageDialog(getActivity(), 2, new ForcastEventFilter(this), "提醒", "暂无相关信息").show();
			}
			// The history header becomes visible whichever dialog was shown.
			historyHeaderLayout.setVisibility(View.VISIBLE);
			break;
		case 827:
			stopLoading();
			ForecastData forecastData = (ForecastData) msg.obj;
			// refreshData finds this entry only when h plus i equals its own matchId plus round.
			historyCache.put(forecastData.h+forecastData.i, forecastData);
			showMatchData(forecastData);
			break;
		case 823:
			MatchDetail matchDetail = (MatchDetail) msg.obj;
			if(callback != null) {
				// The title is j, with k and the round suffix appended when k is non-empty.
				String tempTitle = matchDetail.j;
				if(!StringUtils.isEmpty(matchDetail.k)) {
					tempTitle += matchDetail.k + "轮";
				}
				callback.onAction(2, matchDetail.f, matchDetail.e, matchDetail.a, matchDetail.b, matchDetail.c, matchDetail.d, matchDetail.h, matchDetail.i, tempTitle);
			}
			// Posting to the root view runs the history display on the view's thread after this
			// message finishes, with the same match detail.
			rootView.post(new ForcastDataRunnable(this,matchDetail));
			historyHeaderLayout.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void handleOtherMessage(int what, Message msg) {
	}

	@Override
	public void handleMessageFlagged(int what, Message msg, boolean flag) {
		// Loading is stopped whatever the flag says, so a failed request doesn't leave the
		// indicator showing.
		stopLoading();
	}
	
	@Override
	public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX,
			int oldY, int e) {
	}

	/**
	 * The keys and names are assigned first because showMatchData and the chart read them. The
	 * match data is then cached under the current matchId and round, drawn, and followed by the
	 * history row.
	 */
	public void showHistoryData(MatchDetail matchDetail) {
		guestKey = matchDetail.f;
		hostKey = matchDetail.e;
		hostTeam = matchDetail.a;
		guestTeam = matchDetail.b;
		hostNameView.setText(matchDetail.a);
		guestNameView.setText(matchDetail.b);
		historyCache.put(cacheKey(), matchDetail.l);
		showMatchData(matchDetail.l);
		// The history row judges each result from the guest side (key f) and uses the history
		// colors.
		fillRecentRecords(matchDetail.m, historyLayout, historyPeilvLayout,matchDetail.f, 3);
	}
	
	public void showChartData(ForecastData dataObj) {
		chartingLayout.removeAllViews();
		// The tips appear when either team has at least one recent record.
		int dataItemCount = Math.max(dataObj.c.size(), dataObj.d.size());
		if (dataItemCount > 0) {
			chartingTipsLayout.setVisibility(View.VISIBLE);
		} else {
			chartingTipsLayout.setVisibility(View.GONE);
		}
		// hostTeam and guestTeam are null until showHistoryData has run.
		ForcastCharting charting = new ForcastCharting(getActivity(), hostTeam, guestTeam, dataObj.a, dataObj.b);
		chartingLayout.addView(charting);
		ViewGroup.LayoutParams params = chartingLayout.getLayoutParams();
		// At a width of 1080 px and density 3, columnWidth is 98, so height = 105 + 294 = 399 and
		// the layout becomes 399*2 + 30 = 828 px.
		int height = (int) (35*getResources().getDisplayMetrics().density + 3*columnWidth());
		params.height = height*2 + (int) (10*density);
		chartingLayout.setLayoutParams(params);
		// The empty message is queued on the handler, so it is processed on a later loop pass,
		// after this layout change.
		chartHandler.sendEmptyMessage(0);
	}
	
	/**
	 * Created along with the fragment and bound to it, so it exists before any view is built.
	 */
	Handler chartHandler = new ForcastScrollHandler(this);
	
	public void requestData(String requestString) {
		startLoading();
		// The raw request text goes out with the shared request listener, and the loading
		// indicator is started first.
		RequestSender.getInstance().sendCallbackText(getRequestListener(), requestString);
	}
	
	// keeps only the date part of "yyyy-MM-dd HH:mm", without the first two year digits
	public String formatDate(String dateStr) {
		if(StringUtils.isEmpty(dateStr)) {
			return "";
		}
		// Trimming happens only when a single space splits the string into exactly two parts. Any
		// other shape is returned unchanged, and a date part of two characters or fewer is kept
		// whole.
		String[] strs = dateStr.split(" ");
		if(strs.length == 2) {
			dateStr = strs[0];
			if(dateStr.length() > 2) {
				dateStr = dateStr.substring(2);
			}
		}
		return dateStr;
	}
	
	public void refreshData() {
		// A cache hit redraws right away without loading. A miss sends a request with play id,
		// match id and round, and its reply comes back as code 827.
		if(!historyCache.containsKey(cacheKey())) {
			startLoading();
			RequestSender.getInstance().sendCallbackIntTexts(getRequestListener(), 10, playId, matchId, round);
		} else {
			showMatchData(historyCache.get(cacheKey()));
		}
	}
	
	public String cacheKey() {
		// Plain concatenation: matchId "12" with round "0" gives "120".
		return matchId + round;
	}
	
	public int columnWidth() {
		// Screens narrower than 600dp fit 11 columns, wider ones 15. For example, 1080 px at
		// density 3 is under 1800, so 1080/11 = 98; 2048 px at density 2 is at least 1200, so
		// 2048/15 = 136.
		if (displayMetrics.widthPixels < 600*displayMetrics.density) {
			return displayMetrics.widthPixels/11;
		} else {
			return displayMetrics.widthPixels/15;
		}
	}
	
	public void requestDefaultList() {
		startLoading();
		// Asks for the default list for this play id with fixed parameters 10 and 20, showing
		// loading until the reply.
		RequestSender.getInstance().sendCallbackTextIntPair(getRequestListener(), playId, 10, 20);
	}
}
