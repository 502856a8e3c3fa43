/*
 * Draws a clear icon, loaded from R.drawable.xclosesbig, vertically centred near the right edge of
 * an EditText whenever the field is focused and holds text, and draws nothing extra otherwise.
 * Focus changes update the flag that onDraw reads. Every touch goes first to a GestureDetector
 * built around an EditTextClearGestureListener that receives this view, and then to the normal
 * EditText handling.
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

public class MyEditText extends EditText{
	
	Context context;
	GestureDetector gestureDetector;
	//图片的属性，还没有赋值，用时赋值
	float imgWidth,imgHeight;
	//距右边10，顶向下-0
	float imgMarginRight = 10,imgOffsetY = 0;
	//是否初始化了图片的大小
	boolean sizeLocked = false;
	//是否有文字
	boolean hasText = false;
	//是否获得焦点
	boolean focused = true;

	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context  = context;	
		// initGestureDetector reads the context field, so the field has to be assigned before the
		// call.
		initGestureDetector();
	}
	
	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initGestureDetector();
	}

	public MyEditText(Context context ) {
		super(context);
		this.context = context;
		initGestureDetector();
	}
	
	private void initGestureDetector(){
		// Only the first call creates the detector, so calling this again is harmless.
		if (gestureDetector==null){
			EditTextClearGestureListener gl = new EditTextClearGestureListener(this);
			gestureDetector = new GestureDetector(context,gl);			
		}
	}
	/**
	 * 取图x坐标
	 * @return
	 */
	final float getImgPositionX(){
		// imgWidth is 0 until onDraw first measures the bitmap. After that, a 300 px wide field
		// with a 40 px icon and margin 10 gives x = 300 - 40 - 10 = 250.
		return getWidth()-imgWidth-imgMarginRight;
	}
	/** 取图y坐标
	 * @return
	 */
	final float getImgPositionY(){
		// A 60 px tall field with a 24 px icon gives y = (60 - 24) / 2 = 18, which centres the
		// icon. A positive imgOffsetY moves it up.
		return (getHeight()-imgHeight)/2-imgOffsetY;
	}
	/**
	 * 创建一个画笔
	 * @param color
	 * @param textSize
	 * @param style
	 * @return
	 */
	public Paint createPaint(int color,int textSize,Paint.Style style){
		Paint mPaint = new Paint();
		mPaint.setColor(color);
		mPaint.setTextSize(textSize);
		mPaint.setStyle(style);
		mPaint.setAntiAlias(true);
		return mPaint;
	}
	/**
	 * 画图片
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// focused starts true, so the icon can appear before any focus callback has arrived.
		if( focused ){
			//有文字时画图
			if (getText().length()>0){		
				// hasText only changes while focused, so it keeps its last value after focus is
				// lost.
				hasText = true;
				Paint p =  createPaint(Color.BLUE, 0, Paint.Style.STROKE);
				Bitmap cancel = DateFormatter.loadBitmap(getContext(),R.drawable.xclosesbig);
				// Unless sizeLocked is set, the bitmap's own size drives the position. With
				// sizeLocked set, the preset imgWidth and imgHeight are used instead.
				if (!sizeLocked){
					imgWidth = cancel.getWidth();
					imgHeight = cancel.getHeight();
				}			
				canvas.drawBitmap(cancel, getImgPositionX(), getImgPositionY(), p);
			}else{
				hasText = false;
			}
		}
		
		
		// The superclass draws after the icon, so the text is painted over it.
		super.onDraw(canvas);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.TextView#onFocusChanged(boolean, int, android.graphics.Rect)
	 */
	@Override
	protected void onFocusChanged(boolean listener, int direction,
			Rect previouslyFocusedRect) {
		this.focused = listener;
		super.onFocusChanged(listener, direction, previouslyFocusedRect);
	}

	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector's result is ignored and the event always reaches EditText, so caret and
		// selection behaviour is kept.
		gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	


}
