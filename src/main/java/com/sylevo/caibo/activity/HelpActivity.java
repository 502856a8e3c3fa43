/*
 * Builds the help screen from two string resources, help_title and help_content, which are paired
 * by index into one HelpFaqItem per group. The "page" extra picks the group to select and expand
 * at start. The same number indexes the three parallel page tables, which fill lotteryType and
 * lotteryName. HelpFaqGroupClickListener then uses faqListView, initialGroup and expandedGroup to
 * keep one group open. The two bottom buttons get listeners that receive this activity.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ExpandableListView;

import com.sylevo.caibowin.R;

import java.util.ArrayList;

/**
 * Play rules of the lotteries: one group a help page, the page the caller named opened. From here
 * the user goes on to the betting tips of that lottery or to the common questions.
 */
public class HelpActivity extends BaseActivity {
	/**
	 * Each constant is both an index into the three page tables and the position of that page's
	 * group in the help list. The help_title and help_content arrays must therefore keep this
	 * order.
	 */
	public static final int HELP_SHUANGSEQIU = 0;
	public static final int HELP_FUCAI3D = 1;
	public static final int HELP_QILECAI = 2;
	public static final int HELP_HLJ_SHISHICAI = 3;
	public static final int HELP_CQ_SHISHICAI = 4;
	public static final int HELP_KUAILE10FEN = 5;
	public static final int HELP_XIN_KUAISAN = 6;
	public static final int HELP_JS_KUAISAN = 7;
	public static final int HELP_JL_KUAISAN = 8;
	public static final int HELP_HB_KUAISAN = 9;
	public static final int HELP_XIN_11XUAN5 = 10;
	public static final int HELP_JX_11XUAN5 = 11;
	public static final int HELP_GD_11XUAN5 = 12;
	public static final int HELP_KUAILE_POKER = 13;
	public static final int HELP_PAILIE3 = 14;
	public static final int HELP_PAILIE5 = 15;
	public static final int HELP_QIXINGCAI = 16;
	public static final int HELP_22XUAN5 = 17;
	public static final int HELP_DALETOU = 18;
	public static final int HELP_300 = 19;
	public static final int HELP_301 = 20;
	public static final int HELP_200_06 = 21;
	public static final int HELP_200_07 = 22;
	public static final int HELP_200_08 = 23;
	public static final int HELP_200_09 = 24;
	public static final int HELP_201_03 = 25;
	public static final int HELP_201_04 = 26;
	public static final int HELP_201_05 = 27;
	public static final int HELP_400 = 28;
	public static final int HELP_SHENGFU = 29;
	public static final int HELP_RENJIU = 30;

	/** Opens the page of a lottery id instead of a page constant. */
	public static final int TYPE_LOTTERY = -1;

	/** Lottery id of each page ("" for pages opened only by their constant). */
	static final String[] PAGE_LOTTERY_IDS = { "001", "002", "003", "006", "014", "011", "012", "013", "018", "019", "119", "107", "121", "122", "108", "109", "110", "111", "113", "300", "301", "200", "200", "200", "200", "201", "201", "201", "400", "", "" };
	/** Group of the betting tips screen (WanFaJiQiaoNewActivity) of each page. */
	static final int[] PAGE_TIPS_GROUPS = { 7, 9, 13, 5, 5, 6, 14, 14, 14, 14, 4, 4, 4, 14, 10, 11, 12, 12, 8, 1, 1, 2, 2, 2, 2, 0, 0, 0, 3, 1, 1 };
	/**
	 * Display name of each page, at the same index as PAGE_LOTTERY_IDS and PAGE_TIPS_GROUPS. All
	 * three tables hold 31 entries, matching the constants 0 to 30.
	 */
	static final String[] PAGE_LOTTERY_NAMES = { "双色球", "福彩3D", "七乐彩", "时时彩", "重庆时时彩", "快乐十分", "快3", "江苏快3", "吉林快3", "湖北快3", "新11选5", "江西11选5", "广东11选5", "快乐扑克", "排列三", "排列五", "七星彩", "22选5", "大乐透", "胜负彩", "任选九", "竞彩篮球胜负", "竞彩篮球让分胜负", "竞彩篮球胜分差", "竞彩篮球大小分", "竞彩足球比分", "竞彩足球总进球数", "竞彩足球半全场", "北京单场", "胜负彩", "任选九" };

	/**
	 * Shared with HelpFaqGroupClickListener, which expands and collapses groups through it.
	 */
	ExpandableListView faqListView;
	/**
	 * Page opened from the intent. The group click listener collapses this group on every click.
	 */
	int initialGroup;
	/**
	 * Index of the open group, or -1 when none is open. It starts equal to initialGroup because
	 * onCreate expands that group.
	 */
	int expandedGroup;
	/**
	 * Betting tips group of the opened page, read from PAGE_TIPS_GROUPS.
	 */
	int lotteryType;
	String lotteryName;

	/**
	 * onCreate uses this value directly as an array index and group position, so it must lie in
	 * 0..30.
	 */
	public static Intent createIntent(Context context, int helpPageId) {
		Intent intent = new Intent(context, HelpActivity.class);
		intent.putExtra("page", helpPageId);
		return intent;
	}

	/**
	 * Resolves a lottery id to the first page carrying it. For example, "200" gives page 21, not
	 * 22 to 24, because the loop stops at the first match. An id with no match, or any type other
	 * than TYPE_LOTTERY, falls back to page 0.
	 */
	public static Intent createIntent(Context context, int type, String lotteryId) {
		int page = 0;
		if (type == TYPE_LOTTERY) {
			for (int i = 0; i < PAGE_LOTTERY_IDS.length; i++) {
				if (PAGE_LOTTERY_IDS[i].equals(lotteryId)) {
					page = i;
					break;
				}
			}
		}
		return createIntent(context, page);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.faq_help_dialog);
		// A missing extra gives page 0.
		initialGroup = getIntent().getIntExtra("page", 0);
		expandedGroup = initialGroup;
		// Both lookups throw ArrayIndexOutOfBoundsException for a page outside the table range.
		lotteryType = PAGE_TIPS_GROUPS[initialGroup];
		lotteryName = PAGE_LOTTERY_NAMES[initialGroup];
		setTitle("玩法说明");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);

		// help_content needs at least as many entries as help_title, or contents[i] throws.
		String[] titles = getResources().getStringArray(R.array.help_title);
		String[] contents = getResources().getStringArray(R.array.help_content);
		ArrayList<HelpFaqItem> items = new ArrayList<HelpFaqItem>();
		for (int i = 0; i < titles.length; i++) {
			HelpFaqItem item = new HelpFaqItem(this);
			item.setTitle(titles[i]);
			item.setContent(contents[i]);
			items.add(item);
		}
		faqListView = (ExpandableListView) findViewById(R.id.help_explist);
		faqListView.setAdapter(new HelpFaqExpandableAdapter(this, this, items));
		// Selecting and expanding the start group here matches expandedGroup, so the first click
		// on it collapses it.
		faqListView.setSelectedGroup(initialGroup);
		faqListView.expandGroup(initialGroup);
		faqListView.setOnGroupClickListener(new HelpFaqGroupClickListener(this));
		findViewById(R.id.help_wanfajiqiao_btn).setOnClickListener(new WanFaJiQiaoClickListener(this));
		findViewById(R.id.help_faq_btn).setOnClickListener(new HelpLoginClickListener(this));
	}

	/**
	 * The screen sends no requests of its own, so the three response callbacks do nothing.
	 */
	@Override
	public void NeedResend(int requestId, Message message) {
	}

	@Override
	public void ResponseSuccess(int requestId, Message message) {
	}

	@Override
	public void ResponseError(int requestId, Message message, boolean flag) {
	}
}
