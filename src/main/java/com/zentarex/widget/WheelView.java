package com.zentarex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the items in a column, offset blank rows above and below, so the middle row of
 * the 2 * offset + 1 visible rows is the selection. After a fling or drag the wheel settles on the
 * nearest row (ScrollSettleRunnable) and tells the listener the selected index, counted in the
 * padded list (the first item is index offset), and the item's text.
 */
public class WheelView extends ScrollView {

	int offset = 1;
	int displayItemCount;
	int selectedIndex = 1;
	int itemHeight = 0;
	int lastScrollY;
	int checkDelay = 50;
	int viewWidth;
	Paint paint;
	Runnable scrollerTask = new ScrollSettleRunnable(this);
	private LinearLayout views;
	private final List<String> items = new ArrayList<String>();
	private ResultCallback listener;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		views = new LinearLayout(context);
		views.setOrientation(LinearLayout.VERTICAL);
		addView(views);
	}

	public void setItems(List<String> list) {
		items.clear();
		for (int i = 0; i < offset; i++) {
			items.add("");
		}
		items.addAll(list);
		for (int i = 0; i < offset; i++) {
			items.add("");
		}
		displayItemCount = offset * 2 + 1;
		views.removeAllViews();
		for (String item : items) {
			TextView tv = new TextView(getContext());
			tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			tv.setSingleLine(true);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			tv.setText(item);
			tv.setGravity(Gravity.CENTER);
			int padding = (int) (15 * getResources().getDisplayMetrics().density);
			tv.setPadding(padding, padding, padding, padding);
			if (itemHeight == 0) {
				tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
				itemHeight = tv.getMeasuredHeight();
				tv.post(new MeasureItemRunnable(this, tv));
				// The wheel shows exactly displayItemCount rows.
				if (getLayoutParams() != null) {
					getLayoutParams().height = itemHeight * displayItemCount;
					setLayoutParams(getLayoutParams());
				}
			}
			views.addView(tv);
		}
		refreshItemView(0);
	}

	/** Selects the item at position (counted in the given list), scrolling the wheel there. */
	public void setSeletion(int position) {
		selectedIndex = position + offset;
		post(new ScrollToItemRunnable(this, position));
	}

	public void setOnWheelViewListener(ResultCallback listener) {
		this.listener = listener;
	}

	/** Top and bottom y of the selection row. */
	int[] getSelectedAreaBorder() {
		return new int[] { itemHeight * offset, itemHeight * (offset + 1) };
	}

	void notifySelected() {
		if (listener != null && selectedIndex < items.size()) {
			listener.onResult(selectedIndex, items.get(selectedIndex));
		}
	}

	/** Colours the row under the selection line and greys the others. */
	private void refreshItemView(int y) {
		if (itemHeight == 0) {
			return;
		}
		int position = y / itemHeight + offset;
		if (y % itemHeight > itemHeight / 2) {
			position++;
		}
		for (int i = 0; i < views.getChildCount(); i++) {
			((TextView) views.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#0288ce")
					: Color.parseColor("#bbbbbb"));
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		refreshItemView(t);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		if (paint == null) {
			paint = new Paint();
			paint.setColor(Color.parseColor("#83cde6"));
			paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		}
		setBackgroundDrawable(new DividerDrawable(this));
	}

	@Override
	public void fling(int velocityY) {
		// A third of the speed, so a fling moves a few rows rather than the whole list.
		super.fling(velocityY / 3);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			lastScrollY = getScrollY();
			postDelayed(scrollerTask, checkDelay);
		}
		return super.onTouchEvent(ev);
	}
}
