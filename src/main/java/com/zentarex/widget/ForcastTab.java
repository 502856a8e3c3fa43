/*
 * Keeps five radio-button tabs and a ViewPager in step: checking a tab selects its page, and
 * selecting a page checks its tab and slides a cursor view under it. Tab-to-page indices do not
 * follow button declaration order, so the two switch statements must be edited together.
 * bindViewPager has to run before any tab is checked, and setPageListener before the pager sends
 * events, because both paths use these fields directly.
 */
package com.zentarex.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;

import com.sylevo.caibowin.R;

/**
 * 
 * 预测里面的tab，交互方式与一般的tab类似
 *
 */
public class ForcastTab implements OnPageChangeListener{
	/** 
	 * 在此Activity中若要控制viewpager，那么请先调用bindViewPager();
	 */
	OnPageChangeListener pageListener;
	ViewPager viewPager ;
	RadioButton knowButton;
	RadioButton zhanjiButton;
	RadioButton peilvButton;
	RadioButton rangeButton;
	RadioButton betRecordButton;
	RadioGroup tabGroup;
	TextView cursorView;
	/**
	 * One fifth of the screen width, one slot per tab; the cursor is given this width.
	 */
	int tabWidth ;				//tab的宽度
	public ForcastTab(Context context,View rootView){
		tabGroup = (RadioGroup) rootView.findViewById(R.id.forcast_tab_rgroup);
		knowButton = (RadioButton) rootView.findViewById(R.id.forcast_tab_rbtn_jianbao);
		zhanjiButton = (RadioButton) rootView.findViewById(R.id.forcast_tab_rbtn_zhanji);
		peilvButton = (RadioButton) rootView.findViewById(R.id.forcast_tab_rbtn_peilv);
		rangeButton = (RadioButton) rootView.findViewById(R.id.forcast_tab_rbtn_range);
		betRecordButton = (RadioButton) rootView.findViewById(R.id.forcast_tab_rbtn_betrecord);
		tabWidth = context.getResources().getDisplayMetrics().widthPixels/5;
		cursorView = (TextView) rootView.findViewById(R.id.forcast_tab_tv_cursor);
		//设定宽度
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
		lp.width = tabWidth;
		cursorView.setLayoutParams( lp );
		
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Must mirror the switch in onPageSelected: zhanji 0, range 1, peilv 2, betrecord
				// 3, jianbao 4.
				switch (checkedId) {
				case R.id.forcast_tab_rbtn_jianbao:
					viewPager.setCurrentItem(4);
					break;

				case R.id.forcast_tab_rbtn_zhanji:
					viewPager.setCurrentItem(0);
					break;
					
				case R.id.forcast_tab_rbtn_peilv:
					viewPager.setCurrentItem(2);
					break;
					
				case R.id.forcast_tab_rbtn_range:
					viewPager.setCurrentItem(1);
					break;
					
				case R.id.forcast_tab_rbtn_betrecord:
					viewPager.setCurrentItem(3);
					break;
					
				default:
					break;
				}
			}
		});
	}
	/*
	 * PURPOSE: 设定PageListener
	 */
	public void setPageListener(OnPageChangeListener pageListener) {
		this.pageListener = pageListener;
	}
	/*
	 * PURPOSE: 与viewpager建立关联
	 */
	public void bindViewPager(ViewPager viewPager){
		this.viewPager = viewPager;
		// Registers this object so page events reach the cursor and tab logic first and are then
		// forwarded to pageListener.
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
			pageListener.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int pos) {
		//把游标移到选中的tab下
		ViewHelper.setTranslationX(cursorView, pos*tabWidth);
		switch (pos) {
		case 0:
			// Checking here fires the group listener, which sets the page that is already current.
			tabGroup.check(R.id.forcast_tab_rbtn_zhanji);
			break;
			
		case 1:
			tabGroup.check(R.id.forcast_tab_rbtn_range);
			break;
			
		case 2:
			tabGroup.check(R.id.forcast_tab_rbtn_peilv);
			break;
			
		case 3:
			tabGroup.check(R.id.forcast_tab_rbtn_betrecord);
			break;
			
		case 4:
			tabGroup.check(R.id.forcast_tab_rbtn_jianbao);
			break;

		default:
			break;
		}
		// Forwarded only after the cursor and the checked tab have been updated.
		pageListener.onPageSelected(pos);
	}
}
