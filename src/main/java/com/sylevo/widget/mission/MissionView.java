/*
 * Draws one ball per BetItemTag in a band at the bottom of the view and toggles a ball's selection
 * on tap. setBallData and setOffset store the geometry and redraw; onDraw lays the items row by
 * row over columns() columns, and onTouchEvent maps a lifted finger back to the same index with
 * the inverse arithmetic. Both methods do nothing until items and a positive cell size are set.
 * The BetItemTag objects are shared with the caller, so a toggle here changes the caller's list
 * directly.
 */
package com.sylevo.widget.mission;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sylevo.caibo.db.MissionSettingBean;
import com.sylevo.core.model.BetItemTag;

import java.util.ArrayList;

/**
 * 遗漏走势图上的选号层：走势表右侧每一列对应一个号码，底部一行画出号码球，点按一列即切换该号码的选中状态。
 */
public class MissionView extends View {

	ArrayList<BetItemTag> items;
	int startY, startX;
	int itemWidth, itemHeight;
	int rows = 1;
	int type;
	int offsetTop, offsetLeft;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MissionView(Context context) {
		super(context);
	}

	public MissionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * startY/startX are the screen position of the table head's bottom-left corner; each number
	 * takes one column of itemWidth, laid out over rows rows.
	 */
	public void setBallData(int startY, int startX, int itemWidth, int itemHeight,
			ArrayList<BetItemTag> items, int rows, int type) {
		this.startY = startY;
		this.startX = startX;
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.items = items;
		// Rows below 1 become 1, so columns() never divides by zero; for example 0 gives 1.
		this.rows = rows < 1 ? 1 : rows;
		this.type = type;
		invalidate();
	}

	/**
	 * top skips the table head, left skips the issue and draw columns.
	 */
	public void setOffset(int top, int left) {
		this.offsetTop = top;
		this.offsetLeft = left;
		invalidate();
	}

	/** Number shown for column index: digit games start at 0, the sums of 快三 at 3, others at 01. */
	String label(int index) {
		switch (type) {
		case MissionSettingBean.TYPE_FUCAI3D_ZHIXUAN_BAI:
		case MissionSettingBean.TYPE_FUCAI3D_ZHIXUAN_SHI:
		case MissionSettingBean.TYPE_FUCAI3D_ZHIXUAN_GE:
		case MissionSettingBean.TYPE_FUCAI3D_OTHER_ONE:
		case MissionSettingBean.TYPE_FUCAI3D_OTHER_TWO:
		case MissionSettingBean.TYPE_FUCAI3D_OTHER_THREE:
		case MissionSettingBean.TYPE_PAILIESAN_ZHIXUAN_BAI:
		case MissionSettingBean.TYPE_PAILIESAN_ZHIXUAN_SHI:
		case MissionSettingBean.TYPE_PAILIESAN_ZHIXUAN_GE:
		case MissionSettingBean.TYPE_PAILIESAN_OTHER_ONE:
		case MissionSettingBean.TYPE_PAILIESAN_OTHER_TWO:
		case MissionSettingBean.TYPE_PAILIESAN_OTHER_THREE:
			return String.valueOf(index);
		case MissionSettingBean.TYPE_KUAISAN_HZ:
			// Sums start at 3, so index 0 shows "3" and index 15 shows "18".
			return String.valueOf(index + 3);
		default:
			// Two-digit labels counted from one: index 0 gives "01", index 8 gives "09", index 9
			// gives "10".
			return index < 9 ? "0" + (index + 1) : String.valueOf(index + 1);
		}
	}

	int columns() {
		int size = items == null ? 0 : items.size();
		// Rounds up: 10 items over 2 rows give (10+1)/2 = 5 columns, while 11 give 6, leaving the
		// last row one short. Null items give 0.
		return (size + rows - 1) / rows;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (items == null || itemWidth <= 0 || itemHeight <= 0) {
			return;
		}
		// Blue balls for the SSQ blue and DLT back sections, red for every other type.
		boolean blue = type == MissionSettingBean.TYPE_SSQ_BLUEBALL || type == MissionSettingBean.TYPE_DLT_BACK;
		int columns = columns();
		// A radius of 42% of the smaller cell side leaves a margin: a 60 by 50 cell gives 21. The
		// label text uses the same size.
		float radius = Math.min(itemWidth, itemHeight) * 0.42f;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(radius);
		// The band sits at the bottom of the view: height 400, 2 rows and itemHeight 50 give
		// bottom = 300.
		int bottom = getHeight() - rows * itemHeight;
		for (int i = 0; i < items.size(); i++) {
			// Row-major placement: with 5 columns, item 7 goes to column 2 of row 1.
			float cx = offsetLeft + (i % columns) * itemWidth + itemWidth / 2f;
			float cy = bottom + (i / columns) * itemHeight + itemHeight / 2f;
			boolean selected = items.get(i).isSelected();
			// A selected ball is filled and gets a white label; an unselected one is an outline
			// with a dark gray label.
			paint.setStyle(selected ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setColor(blue ? Color.rgb(0x13, 0xa3, 0xff) : Color.rgb(0xff, 0x24, 0x24));
			canvas.drawCircle(cx, cy, radius, paint);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(selected ? Color.WHITE : Color.DKGRAY);
			// Lowering the baseline by a third of the radius brings the centred text near the
			// middle of the circle.
			canvas.drawText(label(i), cx, cy + radius / 3, paint);
		}
	}

	/**
	 * A tap on the ball row toggles the number of its column and then reports a click, so the
	 * owner can recount.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (items == null || itemWidth <= 0 || itemHeight <= 0) {
			return super.onTouchEvent(event);
		}
		// Only the lift acts, but true is returned for every action below; returning false on
		// ACTION_DOWN would stop the later events from arriving.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int bottom = getHeight() - rows * itemHeight;
			// The int cast truncates toward zero, so a tap just above the band still gives row 0;
			// the y >= bottom check below rejects it, and the x check does the same for columns.
			int row = (int) ((event.getY() - bottom) / itemHeight);
			int column = (int) ((event.getX() - offsetLeft) / itemWidth);
			int index = row * columns() + column;
			// column < columns() stops a tap right of the last column from wrapping into the next
			// row, and index < size rejects the empty cells of a short last row.
			if (event.getY() >= bottom && event.getX() >= offsetLeft && column < columns()
					&& index >= 0 && index < items.size()) {
				BetItemTag item = items.get(index);
				item.setSelected(!item.isSelected());
				invalidate();
				performClick();
			}
		}
		return true;
	}
}
