package com.zentarex.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sylevo.caibowin.R;

/* 
 * to create a template for PopupWindow deriving;
 */
public class PopupBase {
	int anchorWidth;
	// anchor's height;
	int anchorHeight;
	// contentView's height;
	int contentHeight;
	private boolean shown;
	public PopupWindow popupWindow;
	Drawable background = null;
	View contentView = null;
	int layoutId;

	private void setShown(boolean shown) {
		this.shown = shown;
	}

	private void setContentView(View contentView) {
		this.contentView = contentView;
	}

	/* measure the height of given view; */
	protected int measureHeight(View view) {
		// UNSPECIFIED in both directions yields the view's natural size, with no parent limit.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}
	
	/* measure the width of given view; */
	protected int measureWidth(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredWidth();
	}

	/*
	 * No background set? An empty BitmapDrawable is used;
	 * otherwise the set background;
	 */
	protected void applyBackground() {
		if (getBackground() == null) {
			// set transparent background for every customer popup window;
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popupWindow.setBackgroundDrawable(background);
		}
	}

	/*	
	 * 创建PopupWindows框object;根据长度计算；Only call once;
	*/
	protected void createWindow(int width) {
		// The window is built only on the first call; widths passed later are ignored.
		if (popupWindow == null) {
			// true makes the window focusable, so it takes touch and key focus while shown.
			popupWindow = new PopupWindow(contentView, width, 
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
		
			// 为弹出框设置动画样式
			popupWindow.setAnimationStyle(R.style.PopupAnimation);
			// 设置透明背景
			popupWindow.setBackgroundDrawable(new ColorDrawable(00000000));
			popupWindow.update();
		}
	}

	/*
	 * 根据父view和布局Id，合成contentView；
	 */
	protected void initContent(Context context) {
		// Inflates only once; an existing content view is kept.
		if (getContentView() == null) {
			inflateContent(context, getLayoutId());			
		}
	}
	
	/*
	 * 根据当前布局Id创建一个View;
	 */
	protected void inflateContent(Context context, int layoutId) {
		LayoutInflater inflater = (LayoutInflater) (context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		setContentView(inflater.inflate(layoutId, null));
	}
	
	/*
	 * 根据当前布局Id为本布局父容器格式创建一个View;
	 */
	protected void inflateContentFromView(View parent, int layoutId) {
		inflateContent(parent.getContext(), layoutId);		
	}

	
	/*
	 * override this method to prepare the popup window before it is shown;
	 * it will be called when the touch down event is triggered;
	 */
	protected void onPrepare(View anchor, Object value) {
		
	};

	protected PopupWindow getPopupWindow() {
		return this.popupWindow;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	/**
	 * popupWindow must already exist, built by createWindow or prepareWindow.
	 */
	public void dismiss() {
		popupWindow.dismiss();
		setShown(false);
	}
	
	/*
	 * creates the popupWindow if needed, dismisses it and applies the background;
	 */
	protected void prepareWindow(View anchor) {
		if (getPopupWindow() == null) {
			// A window created here has no content until layoutPopup sets it.
			popupWindow = new PopupWindow(anchor.getContext());
		}
		// Any window already showing is closed before it is shown again.
		popupWindow.dismiss();
		// pick up the proper background for popupWindow;
		applyBackground();		
	}

	public View getContentView() {
		return contentView;
	}

	/*	shows on the left of anchor, above it	*/
	protected void showAtLocation(View anchor) {

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		
		// Shifts left by 8/20 of the anchor width in integer steps; a width of 100 gives 40.
		int offset = (anchorWidth / 20 * 8);
		// y is anchor top minus content height plus anchor height, so the popup's bottom lines up
		// with the anchor's bottom.
		popupWindow.showAtLocation(
				anchor, 
				Gravity.NO_GRAVITY,
				location[0] - 
				offset, 
				location[1] - 
				contentHeight + 
				anchorHeight);

		setShown(true);
	}

	public Drawable getBackground() {
		return background;
	}

	protected void showDropDown(View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		
		DisplayMetrics dm = anchor.getContext().getResources().getDisplayMetrics();
        // Offsets are 10 dp and 7 dp; density 2 gives 20 px left and 14 px down.
        int left_offset=(int) (10 * dm.density);   
        int top_offset=(int) (7 * dm.density);
		popupWindow.showAsDropDown(anchor,-left_offset,top_offset );

	}

	public int getLayoutId() {
		return layoutId;
	}

	/*	make sure the content is not null;	*/
	protected void ensureContent(View anchor) {
		if (getContentView() == null) {
			inflateContentFromView(anchor, getLayoutId());
		}
	}

	/*
	 * accompany with onPrepare(View view, Object val);
	 */
	protected void layoutPopup(View anchor)
	{
		// content's height;
		contentHeight = measureHeight(this.getContentView());
		
		// anchor's height;
		anchorHeight = measureHeight(anchor);
		
		// anchor's width;
		anchorWidth = measureWidth(anchor);
		
		// popupWindow must exist here, and the sizes measured above feed showAtLocation.
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// this option allows the user to touch outside the window;
		popupWindow.setOutsideTouchable(true);

		popupWindow.setContentView(getContentView());
	}	
}
