/*
 * Shows one page of the lottery hall, picked by the byte extra gameType (4 for the number
 * lotteries, any other value for the football and basketball page), as a list with one row per
 * lottery or per group of lotteries. On each resume refreshData sends request 1583 for every
 * lottery on sale and counts the requests in pendingRequests. Replies fill currentIssues and
 * pendingTimes, which createItemView reads whenever rows are redrawn. updatePendingItemStates
 * takes one second off each stored time, and countdownTimer runs only between onResume and
 * onPause. Opening a group sets hallMode to MODE_GROUP so that getItems lists the group's members,
 * and the back key restores MODE_LIST.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.sylevo.betting.ChineseNumber;
import com.sylevo.caibo.db.TopPicItem;
import com.squareup.picasso.Picasso;
import com.sylevo.caibo.model.GcHallLotteryList;
import com.sylevo.caibowin.R;
import com.sylevo.core.list.HallListItem;
import com.sylevo.cp365.ui.activity.ChampionActivity;
import com.sylevo.message.ContentPacket;
import com.sylevo.request.PacketFactory;
import com.sylevo.request.RequestBean;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.ElapsedTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购彩大厅的一页：gameType 4 为数字彩，5 为足篮彩。每个彩种一行，显示当前期与截止倒计时；11选5、快三、时时彩各为一组，点开后列出组内彩种。
 */
public class GCNewHallActivity extends BaseActivity {

	/**
	 * Intent extra key: createIntent stores a byte under it and onCreate reads it back with
	 * getByteExtra, so an extra stored as another type falls back to 4.
	 */
	static final String EXTRA_GAME_TYPE = "gametype";
	/** Hall modes: 1 the list of the page, 3 the lotteries of one group. */
	static final int MODE_LIST = 1;
	/**
	 * hallMode is given only these two values, in openHallGroup and onKeyDown.
	 */
	static final int MODE_GROUP = 3;
	/** Item types: 0 a lottery, 1 not on sale in the app, 2 a group. */
	static final String[][] GROUPS = { { "11x5", "119", "107", "121" }, { "k3", "012", "013", "018", "019" },
			{ "ssc", "006", "014" } };
	/**
	 * Ids listed here become item type 1 in getItems: they keep a row that shows 暂停销售, and
	 * refreshData sends them no request.
	 */
	static final String[] OFFLINE = { "010", "016", "111" };

	/**
	 * Started in onResume and stopped in onPause, so the countdown does not run while the page is
	 * hidden.
	 */
	ElapsedTimer countdownTimer;
	View hallView;
	/**
	 * What-codes for animHandler; ResponseSuccess sends msgShowAnim after putting the 841 text
	 * into animView.
	 */
	int msgShowAnim = 1;
	int msgHideAnim = 2;
	Animation animIn;
	Animation animOut;
	View animView;
	/**
	 * Replaced in onCreate from the intent; 4 selects the number lotteries in getItems and in the
	 * titles, any other value the football list.
	 */
	int gameType = 4;
	View lastResultTv;
	int hallMode = MODE_LIST;
	/**
	 * Created and started only for a logged-in user, which is why onDestroy stops it only when it
	 * is non-null.
	 */
	LocationClient locationClient;
	Handler animHandler = new GCNewHallAnimHandler(this);
	String lottery4Name;
	String lottery5Name;

	/**
	 * ResponseSuccess posts each 841 reply to it, with what set to gameType and obj set to the
	 * reply.
	 */
	Handler hallHandler = new HallMessageHandler(this);
	ListView listView;
	HallLotteryAdapter adapter;
	TextView noticeView;
	View loadingView;
	View mapGuideView;
	/**
	 * Code at index 0 of the open group, set by openHallGroup and cleared by the back key;
	 * getItems reads it only in MODE_GROUP.
	 */
	String groupCode;
	/** Seconds left to the deadline of each lottery id, counted down every second. */
	HashMap<String, Integer> pendingTimes = new HashMap<String, Integer>();
	/**
	 * Current issue per lottery id from the latest 1583 reply; an id with no entry leaves its
	 * row's issue line blank.
	 */
	HashMap<String, String> currentIssues = new HashMap<String, String>();
	/**
	 * 1583 requests sent and not yet answered: each send adds one, and each success or error reply
	 * takes one away without going below 0. The loading view hides when the count reaches 0.
	 */
	int pendingRequests;

	public static Intent createIntent(Context context, byte gameType) {
		Intent intent = new Intent(context, GCNewHallActivity.class);
		intent.putExtra(EXTRA_GAME_TYPE, gameType);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An absent extra gives 4, the number page.
		gameType = getIntent().getByteExtra(EXTRA_GAME_TYPE, (byte) 4);
		setContentView(R.layout.gcnewhall_layout);
		setTitle(gameType == 4 ? "数字彩" : "足篮彩");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);

		hallView = findViewById(R.id.gcnewhall_fl_banner);
		final ViewPager banner = (ViewPager) findViewById(R.id.gcnewhall_vp_banner);
		lastResultTv = banner;
		banner.post(new Runnable() { // after the first layout: the pictures are stretched to the banner's height
			public void run() {
				banner.setAdapter(new ImageAdapter(GCNewHallActivity.this, new ArrayList<TopPicItem>()));
			}
		});
		findViewById(R.id.gcnewhall_btn_mofa).setOnClickListener(new HallMoFaClickListener(this));
		noticeView = (TextView) findViewById(R.id.gcnewhall_tv_notice);
		loadingView = findViewById(R.id.gcnewhall_pb_loading);
		animView = findViewById(R.id.gcnewhall_tv_location);
		animIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		animIn.setAnimationListener(new HallAnimRestartListener(this));
		animOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		animOut.setAnimationListener(new HallAnimHideListener(this));

		listView = (ListView) findViewById(R.id.gcnewhall_lv_lottery);
		adapter = new HallLotteryAdapter(this, this, new ArrayList<TopPicItem>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HallItemClickListener(this));

		// The scroll hint covers the page until it is tapped once.
		mapGuideView = findViewById(R.id.gcnewhall_tv_mapguide);
		mapGuideView.setOnClickListener(new HallMapToggleListener(this));
		// Each page has its own setting key, and a missing setting counts as true, so the hint
		// shows on the first visit.
		String guideKey = gameType == 4 ? "Scroll_the_map_shuzicai" : "Scroll_the_map_zucai";
		mapGuideView.setVisibility(AppSettings.getSettingBooleanWithDefault(this, guideKey, true) ? View.VISIBLE
				: View.GONE);

		countdownTimer = new ElapsedTimer(new HallRefreshCallback(this));
		// Location is only tracked for a logged-in user.
		if (isLogin()) {
			locationClient = new LocationClient(appContext);
			locationClient.registerLocationListener(new HallLocationListener(this));
			locationClient.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume asks for all issues again, so the times are fresh after the page was
		// hidden; between replies the timer only counts down.
		refreshData(true);
		countdownTimer.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		countdownTimer.stop();
	}

	@Override
	protected void onDestroy() {
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}

	/**
	 * Linear search with equals; an id absent from the array gives false.
	 */
	static boolean contains(String[] ids, String id) {
		for (String s : ids) {
			if (s.equals(id)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the group that lists id as a member. The code at index 0 does not count as a member,
	 * so groupOf("11x5") is null while groupOf("107") returns the 11x5 group.
	 */
	static String[] groupOf(String id) {
		for (String[] group : GROUPS) {
			if (contains(group, id) && !group[0].equals(id)) {
				return group;
			}
		}
		return null;
	}

	/**
	 * Rows of a page: the page's lotteries with the members of a group folded into one group row,
	 * or the members of the open group.
	 */
	List<HallListItem> getItems(int type) {
		ArrayList<HallListItem> items = new ArrayList<HallListItem>();
		// In group mode the page's own list is ignored, and every member becomes a plain lottery
		// row of type 0.
		if (hallMode == MODE_GROUP && groupCode != null) {
			for (String[] group : GROUPS) {
				if (group[0].equals(groupCode)) {
					for (int i = 1; i < group.length; i++) {
						items.add(new HallListItem(group[i], 0));
					}
				}
			}
			return items;
		}
		// numberLotteries and footballLotteries are inherited lists of lottery ids.
		ArrayList<String> ids = type == 4 ? numberLotteries : footballLotteries;
		// added keeps one row per group, placed where its first member stands. Ids 119, 107 and
		// 001 in that order give the rows 11x5 (type 2) and 001 (type 0).
		ArrayList<String> added = new ArrayList<String>();
		for (String id : ids) {
			String[] group = groupOf(id);
			if (group != null) {
				if (!added.contains(group[0])) {
					added.add(group[0]);
					items.add(new HallListItem(group[0], 2));
				}
			} else if (id.length() > 0) {
				items.add(new HallListItem(id, contains(OFFLINE, id) ? 1 : 0));
			}
		}
		return items;
	}

	/**
	 * Any code other than 11x5 and k3, null included, is named 时时彩.
	 */
	static String groupName(String code) {
		if ("11x5".equals(code)) {
			return "11选5";
		} else if ("k3".equals(code)) {
			return "快3";
		}
		return "时时彩";
	}

	/**
	 * A recycled view keeps its HallViewHolder in the tag, so only the first use of a view
	 * inflates gchall_item and looks up its children.
	 */
	View createItemView(View convertView, HallListItem data, int position, ViewGroup parent) {
		HallViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.gchall_item, parent, false);
			holder = new HallViewHolder(this, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.gchall_item_ll);
			holder.iconView = (ImageView) convertView.findViewById(R.id.gchall_item_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.gchall_item_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.gchall_item_issue);
			holder.valueView = (TextView) convertView.findViewById(R.id.gchall_item_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.gchall_item_status);
			convertView.setTag(holder);
		} else {
			holder = (HallViewHolder) convertView.getTag();
		}
		String code = data.getCode();
		// Group rows clear the issue, time and status texts because a recycled view may still hold
		// a lottery's values.
		if (data.getType() == 2) {
			holder.titleView.setText(groupName(code));
			holder.subtitleView.setText("");
			holder.valueView.setText("");
			holder.statusView.setText("");
			return convertView;
		}
		holder.titleView.setText(ChineseNumber.getLotteryName(code));
		String issue = currentIssues.get(code);
		holder.subtitleView.setText(issue == null ? "" : "第" + issue + "期");
		Integer seconds = pendingTimes.get(code);
		// Type 1 rows show 暂停销售 whatever time is stored. A null time means no 1583 reply has been
		// stored for the id yet, and 0 or less means the deadline has passed.
		if (data.getType() == 1) {
			holder.valueView.setText("");
			holder.statusView.setText("暂停销售");
		} else if (seconds == null) {
			holder.valueView.setText("");
			holder.statusView.setText("");
		} else if (seconds <= 0) {
			holder.valueView.setText("");
			holder.statusView.setText("已截止");
		} else {
			// Hours are not wrapped: 3723 seconds gives 01:02:03 and 90000 gives 25:00:00.
			holder.valueView.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
			holder.statusView.setText("销售中");
		}
		return convertView;
	}

	boolean isBusy() {
		return pendingRequests > 0;
	}

	/** Asks 1583 (current issue and time left) for every lottery of the page. */
	void refreshData(boolean showLoading) {
		setLoadingVisible(showLoading);
		for (HallListItem item : getItems(gameType)) {
			// A group row stands for all of its members, so each member is requested; type 1 rows
			// send nothing.
			if (item.getType() == 2) {
				for (String[] group : GROUPS) {
					if (group[0].equals(item.getCode())) {
						for (int i = 1; i < group.length; i++) {
							requestIssue(group[i]);
						}
					}
				}
			} else if (item.getType() == 0) {
				requestIssue(item.getCode());
			}
		}
		// With no request outstanding, no reply will come to hide the loading view, for example on
		// a page of only offline rows, so it is hidden here.
		if (pendingRequests == 0) {
			setLoadingVisible(false);
		}
	}

	void requestIssue(String lotteryId) {
		// Each send adds one, which a 1583 success or error reply takes away.
		pendingRequests++;
		requestSender.send(getClassName(), PacketFactory.buildPacket1583(getHandler(), getClientInfo(), lotteryId));
	}

	HashMap<String, Integer> getPendingTimes() {
		return pendingTimes;
	}

	/** One second has passed for every lottery still on sale. */
	void updatePendingItemStates(HashMap<String, Integer> times) {
		// Putting a new value for an existing key is not a structural change to a HashMap, so
		// updating values while iterating keySet is allowed. Values stop at 0: 2 becomes 1, then
		// 0, and stays 0 until the next 1583 reply.
		for (String id : times.keySet()) {
			int left = times.get(id);
			if (left > 0) {
				times.put(id, left - 1);
			}
		}
	}

	void updateViews() {
		adapter.notifyDataSetChanged();
	}

	void setLoadingVisible(boolean visible) {
		loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Local notice for the user's province. */
	void setPendingData(String text) {
		noticeView.setText(text);
		// Null or empty text hides the notice instead of leaving an empty bar.
		noticeView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
	}

	void handleTypedMessage(byte type, boolean showLoading) {
		// Messages meant for the other game type are ignored.
		if (type == gameType) {
			updateViews();
			refreshData(showLoading);
		}
	}

	void showShuzicaiPage() {
		mapGuideView.setVisibility(View.GONE);
	}

	void showZucaiPage() {
		mapGuideView.setVisibility(View.GONE);
	}

	void openHallGroup(String code) {
		// No request is sent here. The member rows show what refreshData already stored, because
		// every group row made it request each member.
		groupCode = code;
		hallMode = MODE_GROUP;
		setTitle(groupName(code));
		updateViews();
	}

	/** Opens the betting screen of a lottery; isHemai opens it for a joint purchase. */
	void openItem(HallListItem item, boolean isHemai) {
		Intent intent = lotteryIntent(this, item.getCode(), isHemai);
		if (intent != null) {
			startActivity(intent);
		}
	}

	/** Betting screen of a lottery id, null for an id without one. */
	static Intent lotteryIntent(Context context, String code, boolean isHemai) {
		// 11选5 and 快三 ids pass their own code on, so one screen serves every member of a group.
		// 300 passes 14 and 301 passes 9 to ShengfuRenJiuActivity, and 201, 200 and 400 open their
		// screens without the joint-purchase flag. Group codes and unlisted ids give null, which
		// both callers treat as doing nothing.
		if ("001".equals(code)) {
			return GCShuangseqiuActivity.newIntent(context, "", isHemai);
		} else if ("113".equals(code)) {
			return GCBigLotteryActivity.newIntent(context, "", isHemai);
		} else if ("002".equals(code)) {
			return FuCai3DActivity.newIntent(context, "", isHemai);
		} else if ("108".equals(code)) {
			return PaiLieThreeActivity.newIntent(context, "", isHemai);
		} else if ("109".equals(code)) {
			return LotteryRankFiveActivity.newIntent(context, "", isHemai);
		} else if ("110".equals(code)) {
			return LotterySevenStartActivity.newIntent(context, "", isHemai);
		} else if ("003".equals(code)) {
			return SevenHappyActivity.newIntent(context, "", isHemai);
		} else if ("006".equals(code)) {
			return ShiShiCaiActivity.newIntent(context, "", isHemai);
		} else if ("014".equals(code)) {
			return ChongQingShiShiCaiActivity.newIntent(context, "", isHemai);
		} else if ("011".equals(code)) {
			return HappyTenActivity.newIntent(context, "", isHemai);
		} else if ("119".equals(code) || "107".equals(code) || "121".equals(code)) {
			return ShiYiXuanWuActivity.newIntent(context, "", isHemai, code, "");
		} else if ("012".equals(code) || "013".equals(code) || "018".equals(code) || "019".equals(code)) {
			return KuaiSanActivity.buildLaunchIntent(context, "", isHemai, code);
		} else if ("122".equals(code)) {
			return HappyPockerActivity.buildIntent(context, "", isHemai);
		} else if ("300".equals(code) || "301".equals(code)) {
			return ShengfuRenJiuActivity.buildHemaiIntent(context, false, "300".equals(code) ? 14 : 9, "", "1", false,
					isHemai);
		} else if ("201".equals(code)) {
			return new Intent(context, JingcaiZuQiuNewAcitivity.class);
		} else if ("200".equals(code)) {
			return new Intent(context, JingcaiBasketBallActivity.class);
		} else if ("400".equals(code)) {
			return new Intent(context, BeiDanActivity.class);
		} else if ("20106".equals(code) || "20107".equals(code)) {
			return "20106".equals(code) ? ChampionActivity.createType43Intent(context) : ChampionActivity.createType44Intent(context);
		}
		return null;
	}

	void openBanner(TopPicItem item, boolean isHemai) {
		// Uses the same mapping as list rows, keyed by the banner item's lotteryId.
		Intent intent = lotteryIntent(this, item.lotteryId, isHemai);
		if (intent != null) {
			startActivity(intent);
		}
	}

	void openH5Banner(String url, String lotteryId, String play, String bet) {
		// Only the url is used.
		startActivity(CustomWebActivity.createIntent(this, url));
	}

	/** In a group the back key returns to the page. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so the activity stays open while the list goes back to
		// the page.
		if (keyCode == KeyEvent.KEYCODE_BACK && hallMode == MODE_GROUP) {
			hallMode = MODE_LIST;
			groupCode = null;
			setTitle(gameType == 4 ? "数字彩" : "足篮彩");
			updateViews();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void NeedResend(int requestId, Message message) {
		// Only 1583 requests are sent again, and only when the stored bean is a ContentPacket; the
		// counter is unchanged, since the resent request is the one already counted.
		RequestBean bean = getRequestBean(requestId);
		if (requestId == 1583 && bean instanceof ContentPacket) {
			requestSender.send(getClassName(), (ContentPacket) bean);
		}
	}

	/**
	 * 1583: current issue (dayCount) and time left "H:M:S" (pendingCount) of lottery soldCount.
	 * 841: the province notice found from the location, shown on the page and in the bubble.
	 */
	@Override
	public void ResponseSuccess(int requestId, Message message) {
		if (requestId == 1583) {
			// Math.max keeps the counter at 0 if more replies arrive than were counted.
			pendingRequests = Math.max(0, pendingRequests - 1);
			if (message.obj instanceof GcHallLotteryList) {
				GcHallLotteryList info = (GcHallLotteryList) message.obj;
				// Values are keyed by the lottery id in soldCount; a reply without one stores
				// nothing but is still counted.
				if (info.soldCount != null) {
					currentIssues.put(info.soldCount, info.dayCount);
					// For example "00:10:05" is stored as 605.
					pendingTimes.put(info.soldCount, toSeconds(info.pendingCount));
				}
			}
			if (pendingRequests == 0) {
				setLoadingVisible(false);
			}
			updateViews();
		} else if (requestId == 841 && message.obj != null) {
			hallHandler.obtainMessage(gameType, message.obj).sendToTarget();
			((TextView) animView).setText(message.obj.toString());
			animHandler.sendEmptyMessage(msgShowAnim);
		}
	}

	/** "1:02:03" gives 3723; anything unreadable gives 0. */
	static int toSeconds(String time) {
		// A null time throws NullPointerException, which is caught like a bad number.
		try {
			String[] parts = time.split(":");
			int seconds = 0;
			for (String part : parts) {
				// Each part multiplies the total so far by 60, so two parts read as minutes and
				// seconds: "05:30" gives 330.
				seconds = seconds * 60 + Integer.parseInt(part.trim());
			}
			return seconds;
		} catch (RuntimeException e) {
			return 0;
		}
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
		if (requestId == 1583) {
			// A failed request still takes one off the counter, so the loading view cannot stay
			// up; the row keeps its old values.
			pendingRequests = Math.max(0, pendingRequests - 1);
			if (pendingRequests == 0) {
				setLoadingVisible(false);
			}
		}
	}

	/**
	 * Banner pages: the 魔法 game first, then the pictures of the hall configuration.
	 */
	static class ImageAdapter extends PagerAdapter {
		final GCNewHallActivity activity;
		final ArrayList<TopPicItem> items;

		ImageAdapter(GCNewHallActivity activity, ArrayList<TopPicItem> items) {
			this.activity = activity;
			this.items = items;
		}

		@Override
		public int getCount() {
			// One page more than there are items because page 0 is the 魔法 page, so an empty list
			// still shows one page.
			return items.size() + 1;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView page = new ImageView(activity);
			// Every page loads the same gchall_banner drawable; page 0 uses
			// HallBitmapScaleTransform and the others use HallBitmapTransformation.
			Picasso.with(activity).load(R.drawable.gchall_banner).transform(position == 0
					? new HallBitmapScaleTransform(activity) : new HallBitmapTransformation(activity)).into(page);
			if (position == 0) {
				page.setOnClickListener(new HallImageAdapterMoFaListener(this));
			} else {
				// Picture pages carry their TopPicItem in the tag, shifted by one to skip page 0.
				page.setTag(items.get(position - 1));
				page.setOnClickListener(new HallBannerClickListener(this));
			}
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
