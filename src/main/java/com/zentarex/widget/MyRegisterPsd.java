/*
 * Shows a status icon at the right edge of a password field, in the same way as the other register
 * fields. While the field is focused with text, it draws a clear icon. After focus is lost, empty
 * text only sets a hint. Non-empty text goes through isValidPassword and gets a warning icon or an
 * ok icon, with hasError and warning updated to match. isValidPassword rejects, in order: a single
 * repeated digit, any uppercase letter, all digits, characters outside lowercase letters, digits
 * and underscore, ascending or descending digit runs, and lengths outside 6 to 16.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.EditText;

import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;

public class MyRegisterPsd extends EditText {

	Context context;
	GestureDetector gestureDetector;
	// 图片的属性，还没有赋值，用时赋值
	float imgWidth, imgHeight;
	// 距右边10，顶向下-0
	float imgMarginRight = 10, imgOffsetY = 0;
	// 是否初始化了图片的大小
	boolean sizeLocked = false;
	// 是否有文字,显示×号
	boolean hasError = false;
	// 是否获得焦点
	boolean focused = true;
	// 是否有报错信息
	boolean warning = false;

	public MyRegisterPsd(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// initGestureDetector reads the context field, so it is assigned first.
		initGestureDetector();
	}

	public MyRegisterPsd(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initGestureDetector();
	}

	public MyRegisterPsd(Context context) {
		super(context);
		this.context = context;
		initGestureDetector();
	}

	private void initGestureDetector() {
		if (gestureDetector == null) {
			RegisterPsdClearGestureListener gl = new RegisterPsdClearGestureListener(
					this);
			gestureDetector = new GestureDetector(context, gl);
		}
	}

	/**
	 * 取图x坐标
	 * @return
	 */
	final float getImgPositionX() {
		return getWidth() - imgWidth - imgMarginRight;
	}

	/**
	 * 取图y坐标
	 * @return
	 */
	final float getImgPositionY() {
		return (getHeight() - imgHeight) / 2 - imgOffsetY;
	}

	/**
	 * 创建一个画笔
	 * @param color
	 * @param textSize
	 * @param style
	 * @return
	 */
	public Paint createPaint(int color, int textSize, Paint.Style style) {
		Paint mPaint = new Paint();
		mPaint.setColor(color);
		mPaint.setTextSize(textSize);
		mPaint.setStyle(style);
		mPaint.setAntiAlias(true);
		return mPaint;
	}
	/**
	 * 连续数字的判定方法，如123456或654321
	 * @param s  输入字符
	 * @param delta  相邻数字的差值
	 * @return
	 */
	private boolean isSequential(String s, int delta) {
		// Precondition: s is non-empty, because charAt(0) throws otherwise. onDraw only validates
		// non-empty text.
		int last = s.charAt(0);
		if (last < '0' || last > '9') {
			return false;
		}
		// The character code becomes a digit value, so '7' becomes 7.
		last -= '0';
		for (int i = 1; i < s.length(); ++i) {
			int current = s.charAt(i);
			if (current < '0' || current > '9') {
				return false;
			}
			current -= '0';
			// With delta 1, '1234' passes each step (2 = 1 + 1, 3 = 2 + 1, ...). With delta -1,
			// '4321' passes. A single digit returns true for either delta.
			if (current != last + delta) {
				return false;
			}
			last = current;
		}
		return true;
	}
	/**
	 * 一个判定密码合法的方法
	 * @param password 密码
	 * @return
	 */
	public boolean isValidPassword(String password) {
		//匹配同一数字重复组成的密码，eg 111111
		if (password.matches("([0-9])\\1{" + (password.length() - 1) + "}")) {
			return false;
		}
		//密码不能有大写字母
		if (password.matches(".*[A-Z].*")) {
			return false;
		}
		//密码不能全是数字
		if (password.matches("[0-9]*")) {
			return false;
		}
		//密码可以由数字、小写字母和下划线组成
		if (!password.matches("[a-z0-9_]+")) {
			return false;
		}
		//连续的数字也不行
		if (isSequential(password, -1)) {
			return false;
		}
		if (isSequential(password, 1)) {
			return false;
		}
		//长度不能小于6，不能大于16
		if (password.length() < 6 || password.length() > 16) {
			return false;
		}
		return true;
	}

	/**
	 * 画图片
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// 获得焦点时画×
		if (focused) {
			// 有文字时画图
			if (getText().length() > 0) {
				// Focused with text sets both flags. Focused and empty clears only hasError.
				hasError = true;
				warning = true;
				Paint p = createPaint(Color.BLUE, 0, Paint.Style.STROKE);
				Bitmap cancel = DateFormatter.loadBitmap(getContext(),R.drawable.xclosesbig);

				if (!sizeLocked) {
					imgWidth = cancel.getWidth();
					imgHeight = cancel.getHeight();
				}
				canvas.drawBitmap(cancel, getImgPositionX(), getImgPositionY(), p);
			} else {
				hasError = false;
			}
		} else {
			// 失去焦点时画勾或者警告
			String s = getText().toString();
			// Empty text sets the hint and draws no icon, leaving both flags unchanged.
			if ((s.equals(""))||(s==null)) {
				setHint("6-16位小写字母/数字/下划线");
			} else if (!isValidPassword(s)) {
				hasError = true;
				warning = true;
				Paint p = createPaint(Color.BLUE, 0, Paint.Style.STROKE);
				Bitmap cancel = DateFormatter.loadBitmap(getContext(),R.drawable.xbp_register_register_warn);
				// Without sizeLocked, the drawn bitmap's size sets the position.
				if (!sizeLocked) {
					imgWidth = cancel.getWidth();
					imgHeight = cancel.getHeight();
				}
				canvas.drawBitmap(cancel, getImgPositionX(), getImgPositionY(), p);
			} else {
				hasError = false;
				warning = false;
				Paint p = createPaint(Color.BLUE, 0, Paint.Style.STROKE);
				Bitmap cancel = DateFormatter.loadBitmap(getContext(),R.drawable.xbp_register_register_ok);

				if (!sizeLocked) {
					imgWidth = cancel.getWidth();
					imgHeight = cancel.getHeight();
				}
				canvas.drawBitmap(cancel, getImgPositionX(), getImgPositionY(), p);
			}
		}
		// The text is drawn afterwards, so it overlays the icon.
		super.onDraw(canvas);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.TextView#onFocusChanged(boolean, int, android.graphics.Rect)
	 */
	@Override
	protected void onFocusChanged(boolean listener, int direction,Rect previouslyFocusedRect) {
		this.focused = listener;
		super.onFocusChanged(listener, direction, previouslyFocusedRect);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// The detector's result is ignored, and EditText handles every event.
		return super.onTouchEvent(event);
	}

}
