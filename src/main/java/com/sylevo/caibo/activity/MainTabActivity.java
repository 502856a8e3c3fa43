package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioGroup;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibowin.R;
import com.zentarex.widget.WithNewIconRadioButton;

/**
 * The weibo (community) main tabs: the followed timeline, the messages, the plaza, the news (whose
 * banner leads to the notices) and the user's own page. The page to open comes as the byte extra "page": PAGE_HOME (32, "微博互动" of the home
 * screen), PAGE_MESSAGE (33, back from a notified post), PAGE_PLAZA (34), PAGE_MINE (35) and
 * PAGE_ACCOUNT (51, the red-envelope dialog: the user's lottery account). Unknown pages open the
 * timeline.
 *
 * The tab buttons show the new-message counters of CaiboApp: the messages tab the unread letters
 * (counter 7), the own page the new fans (counter 9); the timeline tab only clears its badge when
 * the new-tweet counter (8) drops to zero, the timeline itself shows the new-tweet tip.
 */
public class MainTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

	public static final byte PAGE_HOME = 32;
	public static final byte PAGE_MESSAGE = 33;
	public static final byte PAGE_PLAZA = 34;
	public static final byte PAGE_MINE = 35;
	public static final byte PAGE_ACCOUNT = 51;

	static final String EXTRA_PAGE = "page";

	WithNewIconRadioButton homeButton;
	WithNewIconRadioButton messageButton;
	WithNewIconRadioButton plazaButton;
	WithNewIconRadioButton mineButton;

	Handler homeCountHandler;
	Handler messageCountHandler;
	Handler fansCountHandler;

	/** The page currently shown (one of the PAGE_ constants). */
	byte currentPage = PAGE_HOME;

	public static Intent newIntent(Context context, byte page) {
		Intent intent = new Intent(context, MainTabActivity.class);
		intent.putExtra(EXTRA_PAGE, page);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabHost.addTab(tabHost.newTabSpec("home").setIndicator(getString(R.string.maintab_home))
				.setContent(new Intent(this, TimeLineHomeActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("message").setIndicator(getString(R.string.maintab_message))
				.setContent(new Intent(this, MessageGroup.class)));
		tabHost.addTab(tabHost.newTabSpec("plaza").setIndicator(getString(R.string.maintab_plaza))
				.setContent(new Intent(this, TimeLinePlazaActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("news").setIndicator(getString(R.string.main_tab_news))
				.setContent(new Intent(this, TweetNewsActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("mine").setIndicator(getString(R.string.maintab_mine))
				.setContent(new Intent(this, MyDataActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("account").setIndicator(getString(R.string.maintab_mine))
				.setContent(new Intent(this, MyLotteryActivity.class)));
		addRadioGroup(R.layout.maintab_radiogroup);
		homeButton = (WithNewIconRadioButton) tabRadioGroup.findViewById(R.id.maintab_rb_home);
		messageButton = (WithNewIconRadioButton) tabRadioGroup.findViewById(R.id.maintab_rb_message);
		plazaButton = (WithNewIconRadioButton) tabRadioGroup.findViewById(R.id.maintab_rb_plaza);
		mineButton = (WithNewIconRadioButton) tabRadioGroup.findViewById(R.id.maintab_rb_mine);
		tabRadioGroup.setOnCheckedChangeListener(this);
		registerCounters();
		showPage(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		showPage(intent);
	}

	private void registerCounters() {
		CaiboApp app = CaiboApp.getInstance();
		homeCountHandler = new MainTabZeroNumberHandler(this, homeButton);
		messageCountHandler = new MainTabNumberHandler(this, messageButton);
		fansCountHandler = new MainTabNumberHandler(this, mineButton);
		app.registerHandler(8, homeCountHandler);
		app.registerHandler(7, messageCountHandler);
		app.registerHandler(9, fansCountHandler);
		messageButton.setNumber(app.getCounter(7));
		mineButton.setNumber(app.getCounter(9));
	}

	/** Opens the page of the intent's "page" extra. */
	void showPage(Intent intent) {
		byte page = intent == null ? PAGE_HOME : intent.getByteExtra(EXTRA_PAGE, PAGE_HOME);
		switch (page) {
		case PAGE_MESSAGE:
			tabRadioGroup.check(R.id.maintab_rb_message);
			break;
		case PAGE_PLAZA:
			tabRadioGroup.check(R.id.maintab_rb_plaza);
			break;
		case PAGE_MINE:
			tabRadioGroup.check(R.id.maintab_rb_mine);
			break;
		case PAGE_ACCOUNT:
			// The account page has no button of its own: the own-page button stays checked.
			tabRadioGroup.setOnCheckedChangeListener(null);
			tabRadioGroup.check(R.id.maintab_rb_mine);
			tabRadioGroup.setOnCheckedChangeListener(this);
			currentPage = PAGE_ACCOUNT;
			tabHost.setCurrentTabByTag("account");
			break;
		default:
			tabRadioGroup.check(R.id.maintab_rb_home);
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.maintab_rb_home) {
			currentPage = PAGE_HOME;
			tabHost.setCurrentTabByTag("home");
		} else if (checkedId == R.id.maintab_rb_message) {
			currentPage = PAGE_MESSAGE;
			tabHost.setCurrentTabByTag("message");
		} else if (checkedId == R.id.maintab_rb_plaza) {
			currentPage = PAGE_PLAZA;
			tabHost.setCurrentTabByTag("plaza");
		} else if (checkedId == R.id.maintab_rb_news) {
			tabHost.setCurrentTabByTag("news");
		} else if (checkedId == R.id.maintab_rb_mine) {
			currentPage = PAGE_MINE;
			tabHost.setCurrentTabByTag("mine");
		}
	}

	@Override
	protected void onDestroy() {
		CaiboApp app = CaiboApp.getInstance();
		app.unregisterHandler(8, homeCountHandler);
		app.unregisterHandler(7, messageCountHandler);
		app.unregisterHandler(9, fansCountHandler);
		super.onDestroy();
	}
}
