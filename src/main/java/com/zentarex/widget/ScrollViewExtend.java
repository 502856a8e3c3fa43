/*
 * Coordinates a vertical ScrollView with a ViewPagerExtend and a content LinearLayout. bind
 * installs one ScrollTouchListener on this view, then queues runnables that align the content's
 * top margin and scroll to the bottom. addHorizontalViews gives each registered horizontal view
 * the same listener. Every scroll change reports the new y to the optional listener, records it in
 * scrollPosition, and, while the content is visible, queues the clamp runnable.
 */
package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zentarex.control.DialogCallback;

import java.util.ArrayList;

/**
 * 纵向滚动的ScrollView，可与ViewPagerExtend和HorizontalScrollViewExtend配合使用
 */
public class ScrollViewExtend extends ScrollView{
	ViewPagerExtend viewPager;
	LinearLayout contentLayout;
	float downX,downY,lastX,lastY;
	/**
	 * 是否允许viewPager滚动
	 */
	boolean viewPagerScroll = true;
	/**
	 * 当前竖向滚到的位置
	 */
	int scrollPosition = 0;
	/**
	 * A single instance is posted again on every scroll change while the content layout is
	 * visible.
	 */
	private final Runnable scrollCheck = new ClampTopMarginRunnable(this);
	/**
	 * Field initialisers run after the superclass constructor, so getContext() is already
	 * available here.
	 */
	int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	
	/**
	 * Created on the first addHorizontalViews call and emptied on each bind.
	 */
	public ArrayList<HorizontalScrollViewExtend> horizontalViews;
	
	DialogCallback scrollListener;
	
	public void setScrollListener(DialogCallback mScrollListener) {
		this.scrollListener = mScrollListener;
	}
	
	public ScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	ScrollTouchListener touchListener;
	
	/**
	 * 绑定ViewPager和内容布局，并设置触摸监听
	 * @param viewPager
	 * @param vp
	 */
	public void bind(ViewPagerExtend viewPager,LinearLayout vp){
		if(horizontalViews!=null)
			horizontalViews.clear();
		// addHorizontalViews passes this listener along, so bind must run first or those views
		// receive a null listener.
		touchListener = new ScrollTouchListener(this);
		setOnTouchListener(touchListener);
		this.viewPager = viewPager;
		this.contentLayout = vp;
		// Both runnables are queued on the message queue instead of running inside bind.
		contentLayout.post(new AlignTopMarginRunnable(this));
		this.post(new ScrollToBottomRunnable(this));
	}
	
	public void addHorizontalViews(HorizontalScrollViewExtend... views){
		if(horizontalViews==null)
			horizontalViews = new ArrayList<HorizontalScrollViewExtend>();
		for(HorizontalScrollViewExtend view:views){
			horizontalViews.add(view);
			view.setOnTouchListener(touchListener);
		}
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		//如果有监听，则回调( y)
		if (scrollListener!=null){
			//回调0和y坐标
			scrollListener.handleAction(0, t);
		}
		//记下y坐标
		scrollPosition = t;
		//内容布局可见时检查滚动位置
		if (contentLayout!=null){			
			// Hidden or gone content skips the clamp check.
			final int vis = contentLayout.getVisibility();
			if (vis==View.VISIBLE){
				post(scrollCheck);
			}
		}

	}
	
	/**
	 * 设置是否允许viewpager滚动
	 * @param yes
	 */
	public void setViewPagerScroll(boolean yes){
		this.viewPagerScroll = yes;
	}

	
}
