/*
 * Builds a tab screen with a title-less window from the basetabs layout. onCreate looks up the
 * body views and the TabHost, then registers with the default EventBus so that a
 * FinishActivityEvent closes the activity. onDestroy unregisters it. Subclasses build tabs with
 * createTabSpec and attach a radio-button tab bar with addRadioGroup. Both rely on fields set in
 * onCreate, so they must be called after it.
 */
package com.sylevo.caibo.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.event.FinishActivityEvent;

import de.greenrobot.event.EventBus;

public class BaseTabActivity extends TabActivity implements View.OnClickListener {

	TabHost tabHost;
	LinearLayout bodyLayout;
	FrameLayout bodyFrame;
	LayoutInflater inflater;
	DisplayMetrics displayMetrics;
	RadioGroup tabRadioGroup;

	ImageView goHomeView; // 返回主页

	/**
	 * EventBus calls this for each FinishActivityEvent, through the registration made at the end
	 * of onCreate.
	 */
	public void onEvent(FinishActivityEvent event) {
		finish();
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		inflater = LayoutInflater.from(this);
		displayMetrics = getResources().getDisplayMetrics();
		setContentView(R.layout.basetabs);
		initViews();
		// onDestroy removes this registration, so the bus stops delivering events to a finished
		// activity.
		EventBus.getDefault().register(this);
	}

	private void initViews() {
		bodyLayout = (LinearLayout) findViewById(R.id.basetab_ll_body);
		bodyFrame = (FrameLayout) findViewById(R.id.basetab_fr_body);
		goHomeView = (ImageView) findViewById(R.id.guide_gohome);
		goHomeView.setOnClickListener(this);
		tabHost = getTabHost();
	}

	/**
	 * tabHost is assigned in initViews, so this returns a spec only once onCreate has run.
	 */
	protected TabHost.TabSpec createTabSpec(String tag, int lableId, int iconId, Intent intent) {
		return tabHost.newTabSpec(tag).setIndicator(getString(lableId), getResources().getDrawable(iconId)).setContent(intent);
	}

	protected void addRadioGroup(int radioGrpId) {
		tabRadioGroup = (RadioGroup) inflater.inflate(radioGrpId, null);
		bodyLayout.addView(tabRadioGroup);
		for (int iterator = 0; iterator < tabRadioGroup.getChildCount(); iterator++) {
			RadioButton radioButton = (RadioButton) tabRadioGroup.getChildAt(iterator);
			// Each button gets its own runnable, posted so it runs later on the button's queue
			// instead of during this loop.
			radioButton.post(new RadioButtonLayoutRunnable(this, radioButton));
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the go-home guide image only hides it.
		if (v.equals(goHomeView)) {
			goHomeView.setVisibility(View.GONE);
		}

	}

	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
