/*
 * Fetches a match-brief JSON for this fragment's play id and builds a scrollable panel from it:
 * text sections, a list of clickable analysis links, and two three-row bet ratio tables.
 * ensureLoaded calls initResources until a successful response sets loaded. initResources sends at
 * most one request at a time, tracked by requestId. The reply comes back through handleMessage on
 * success or handleMessageFlagged on failure, and both clear requestId and stop the loading
 * indicator. onCreateView must have run before a reply arrives, because the handlers write into
 * the views it finds; setScrollY and layoutPanels let the owner keep the scroll offset and panel
 * sizes in step.
 */
package com.sylevo.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.util.json.JsonArray;
import com.zentarex.common.util.json.JsonObject;
import com.zentarex.widget.StickyScrollView;

public class ForcastJianbaoFragment extends ForcastBaseFragment {
	public int position;
	View rootView;
	View topView;
	String playId;
	LinearLayout jingcaiBetRatioLayout;
	LinearLayout beidanBetRatioLayout;
	LinearLayout contentLayout;
	ImageView noContentImage;
	/**
	 * -1 means no request is pending; initResources sends only while it holds -1, and both
	 * response handlers reset it.
	 */
	short requestId = -1;

	/**
	 * Arguments go into a Bundle rather than the constructor, and onCreate reads them back under
	 * the same keys.
	 */
	public static ForcastJianbaoFragment newInstance(int position, String playId) {
		ForcastJianbaoFragment f = new ForcastJianbaoFragment();

		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putString("playid", playId);
		f.setArguments(args);

		return f;
	}

	private void initViews(View mainView) {
		stickyScroll = (StickyScrollView) mainView.findViewById(R.id.stickyScroll);
		jingcaiBetRatioLayout = (LinearLayout) mainView.findViewById(R.id.forcast_jianbao_ll_jingcaiBetRatio);
		beidanBetRatioLayout = (LinearLayout) mainView.findViewById(R.id.forcast_jianbao_ll_beidanBetRatio);
		contentLayout = (LinearLayout) mainView.findViewById(R.id.forcast_jianbao_ll_content);
		noContentImage = (ImageView) mainView.findViewById(R.id.forcast_img_nocontent);

		// Scroll events from the sticky scroll view are passed to a listener that holds this
		// fragment.
		stickyScroll.setScrollListener(new JianbaoScrollListener(this));
	}

	/**
	 * Writes entry i of the array as "key:value%". A one-character value gets a trailing space so
	 * short cells line up, e.g. key "3", value "5" gives "3:5% ", while "45" gives "3:45%". If the
	 * array is null or has no entry i, the text view keeps its previous content.
	 */
	private void setRatioText(JsonArray array, int i, TextView tvText) {
		if (array != null && array.length() > i) {
			JsonObject json = array.getJsonObject(i);
			String value = json.getString("value");
			StringBuilder sb = new StringBuilder();
			sb.append(json.getString("key"));
			sb.append(":");
			sb.append(value);
			sb.append("%").append(value.length() < 2 ? " " : "");
			tvText.setText(sb.toString());
		}
	}

	@Override
	public void ensureLoaded() {
		// Once a successful reply has set loaded, later calls do nothing.
		if (!loaded)
			initResources();
	}

	@Override
	public void setScrollY(int scroll) {
		super.setScrollY(scroll);
		// The inner scroll view is moved as well, so the content matches the offset stored by the
		// base class.
		stickyScroll.scrollTo(0, scroll);
	}

	@Override
	public void layoutPanels(int height, int topMargin) {
		LayoutParams lp = (LayoutParams) topView.getLayoutParams();
		// The top view fills what is left above the margin, minus 10 dp. For example, height 800,
		// topMargin 200 and density 2 give 800 - 200 - 20 = 580 px.
		lp.height = (int) (height - topMargin - 10 * displayMetrics.density);
		topView.setLayoutParams(lp);

		lp = (LayoutParams) stickyScroll.getLayoutParams();
		lp.topMargin = topMargin;
		stickyScroll.setLayoutParams(lp);
	}

	@Override
	public void handleMessage(int method, Message msg) {
		stopLoading();
		// Clearing the id first lets the next initResources call send a new request.
		requestId =-1;
		JsonObject json = (JsonObject) msg.obj;
		if (json.getString("code").equals("1")) {
			stickyScroll.setVisibility(View.VISIBLE);
			// Each section is added only when its string is non-empty, in this fixed order.
			addContentItem(json, "赛前简报", "sqjb");
			addContentItem(json, "赛事简析", "ssjx");
			addContentItem(json, "中足看点", "zzkd");
			addContentItem(json, "关小刀预测", "gxdyc");
			addContentItem(json, "陆慧明预测", "lhmyc");

			JsonArray xg_guest = json.getJsonArray("xgfxHost");
			JsonArray xg_host = json.getJsonArray("xgfxGuest");
			if (xg_guest != null && xg_guest.length() > 0 || xg_host != null && xg_host.length() > 0) {
				View titleView = inflater.inflate(R.layout.forcast_jianbao_title, null);
				TextView tvTitle = (TextView) titleView.findViewById(R.id.forcast_jianbaocontent_tv_title);
				tvTitle.setText("相关分析");

				contentLayout.addView(titleView);
				addAnalysisLinks(xg_guest);
				addAnalysisLinks(xg_host);

			}

			// Only the text sections and link rows land in contentLayout; the bet ratio tables use
			// their own layouts, so the placeholder shows whenever neither sections nor links were
			// added.
			if (contentLayout.getChildCount() == 0) {
				noContentImage.setVisibility(View.VISIBLE);
			}

			JsonObject betRatioObj = json.getJsonObject("tzbl");
			if (betRatioObj != null) {
				JsonObject jcObj = betRatioObj.getJsonObject("jczq");
				if (jcObj != null) {
					JsonArray jc_winorlose = jcObj.getJsonArray("S20110");
					JsonArray jc_goals = jcObj.getJsonArray("S20103");
					JsonArray jc_banquanchang = jcObj.getJsonArray("S20104");
					JsonArray jc_score = jcObj.getJsonArray("S20105");

					fillBetRatioTable(jingcaiBetRatioLayout, jc_winorlose, jc_goals, jc_banquanchang, jc_score);
				}

				JsonObject bdObj = betRatioObj.getJsonObject("bd");
				if (bdObj != null) {
					JsonArray db_winorlose = bdObj.getJsonArray("S40001");
					JsonArray db_goals = bdObj.getJsonArray("S40003");
					JsonArray db_banquanchang = bdObj.getJsonArray("S40002");
					JsonArray db_score = bdObj.getJsonArray("S40005");
					fillBetRatioTable(beidanBetRatioLayout, db_winorlose, db_goals, db_banquanchang, db_score);
				}
			}

		} else {
			stickyScroll.setVisibility(View.GONE);
			showToast("暂无数据");
		}
		uiHandler.sendEmptyMessage(0);
		// loaded is set only on this path; handleMessageFlagged leaves it false, so ensureLoaded
		// will request again.
		loaded = true;
	}

	@Override
	public void handleMessageFlagged(int method, Message msg, boolean associated) {
		// Failure path: hides the scroll view and shows a toast, leaving loaded false.
		stopLoading();
		requestId =-1;
		stickyScroll.setVisibility(View.GONE);
		showToast("暂无数据");
	}

	@Override
	public void handleOtherMessage(int what, Message msg) {

	}

	/**
	 * Adds exactly three rows to the parent. Row i takes entry i of each of the four arrays
	 * through setRatioText, and the divider is hidden on the last row (i == 2). Arrays shorter
	 * than three leave the later cells empty.
	 */
	public void fillBetRatioTable(ViewGroup parent, JsonArray jc_winorlose, JsonArray jc_goals, JsonArray jc_banquanchang,
			JsonArray jc_score) {

		for (int i = 0; i < 3; i++) {
			View view = inflater.inflate(R.layout.forcast_betratio_item, null);
			TextView tvWinOrLose = (TextView) view.findViewById(R.id.forcast_betratio_item_tv_winorlose);
			TextView tvGoals = (TextView) view.findViewById(R.id.forcast_betratio_item_tv_goals);
			TextView tvBanQuanChang = (TextView) view.findViewById(R.id.forcast_betratio_item_tv_banquanchang);
			TextView tvScore = (TextView) view.findViewById(R.id.forcast_betratio_item_tv_score);

			View divider = view.findViewById(R.id.forcast_betratio_divider);
			if (i == 2) {
				divider.setVisibility(View.GONE);
			}

			setRatioText(jc_winorlose, i, tvWinOrLose);
			setRatioText(jc_goals, i, tvGoals);
			setRatioText(jc_banquanchang, i, tvBanQuanChang);
			setRatioText(jc_score, i, tvScore);

			parent.addView(view);
		}
	}

	/**
	 * Adds one underlined TextView per array entry to contentLayout, showing "title". Clicking it
	 * hands "href" to a LinkClickListener. A null array adds nothing.
	 */
	public void addAnalysisLinks(JsonArray array) {
		if (array == null)
			return;

		for (int i = 0; i < array.length(); i++) {
			JsonObject json = array.getJsonObject(i);
			String title = json.getString("title");
			String link = json.getString("href");

			TextView tv = new TextView(getActivity());
			tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			tv.setText(title);
			tv.setTextColor(getColor(R.color.forcast_analyseurl_color));
			tv.setTextSize(15);
			LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The margins are 10 dp each, converted to pixels with the inherited density.
			lp.topMargin = (int) (10 * density);
			lp.bottomMargin = (int) (10 * density);
			lp.leftMargin = (int) (10 * density);
			lp.rightMargin = (int) (10 * density);
			tv.setLayoutParams(lp);

			tv.setOnClickListener(new LinkClickListener(this, link));
			contentLayout.addView(tv);
		}
	}

	/**
	 * Looks up key in the reply and inflates a titled block into contentLayout only when that
	 * string has length above zero.
	 */
	public void addContentItem(JsonObject json, String title, String key) {
		String content = json.getString(key);
		if (content.length() > 0) {
			View view = inflater.inflate(R.layout.forcast_jianbao_content_layout, null);
			TextView tv_title = (TextView) view.findViewById(R.id.forcast_jianbaocontent_tv_title);
			TextView tv_content = (TextView) view.findViewById(R.id.forcast_jianbaocontent_tv_content);
			tv_title.setText(title);
			tv_content.setText(content);

			contentLayout.addView(view);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This relies on creation through newInstance; without arguments, getArguments() returns
		// null.
		position = getArguments().getInt("position");
		playId = getArguments().getString("playid");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.forcast_jianbao_layout, container, false);
		topView = rootView.findViewById(R.id.forcast_top_view);
		initViews(rootView);
		return rootView;
	}

	public void initResources() {
		startLoading();
		// startLoading runs even when a request is already pending; only the send is skipped.
		if (requestId == -1){
			requestId = RequestSender.getInstance().sendCallbackTextAlt(getRequestListener(), playId); // 826 match brief (JSON)
		}
	}

}
