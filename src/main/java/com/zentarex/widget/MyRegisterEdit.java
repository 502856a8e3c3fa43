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

import java.io.UnsupportedEncodingException;

public class MyRegisterEdit extends EditText{
	
	Context context;
	GestureDetector gestureDetector;
	//图片的属性，还没有赋值，用时赋值
	float imgWidth,imgHeight;
	//距右边10，顶向下-0
	float imgMarginRight = 10,imgOffsetY = 0;
	//是否初始化了图片的大小
	boolean sizeLocked = false;
	//是否有文字,显示×号
	boolean hasError = false;
	//是否获得焦点
	boolean focused = true;
	//是否有报错信息
	boolean warning = false;

	public MyRegisterEdit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context  = context;	
		// initGestureDetector uses the context field, so the field is set first.
		initGestureDetector();
	}
	
	public MyRegisterEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initGestureDetector();
	}

	public MyRegisterEdit(Context context ) {
		super(context);
		this.context = context;
		initGestureDetector();
	}
	
	private void initGestureDetector(){
		if (gestureDetector==null){
			RegisterEditClearGestureListener gl = new RegisterEditClearGestureListener(this);
			gestureDetector = new GestureDetector(context,gl);			
		}
	}
	/**
	 * 取图x坐标
	 * @return
	 */
	final float getImgPositionX(){
		// Example: width 300, a 40 px icon and margin 10 place the icon at x = 250.
		return getWidth()-imgWidth-imgMarginRight;
	}
	/** 取图y坐标
	 * @return
	 */
	final float getImgPositionY(){
		// Height 60 with a 24 px icon gives y = 18. imgOffsetY shifts the icon upwards.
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
		//获得焦点时画×
		if( focused ){
			//有文字时画图
			if (getText().length()>0){		
				// While focused with text, both flags are set. Focused and empty clears only
				// hasError and leaves warning as it was.
				hasError = true;
				warning = true;
				Paint p =  createPaint(Color.BLUE, 0, Paint.Style.STROKE);
				Bitmap cancel = DateFormatter.loadBitmap(getContext(),R.drawable.xclosesbig);
				
				// Without sizeLocked, the size of whichever bitmap is drawn sets imgWidth and
				// imgHeight, so the position follows the current icon.
				if (!sizeLocked){
					imgWidth = cancel.getWidth();
					imgHeight = cancel.getHeight();
				}			
				canvas.drawBitmap(cancel, getImgPositionX(), getImgPositionY(), p);
			}else{
				hasError = false;
			}
		}else{
			//失去焦点时画勾或者警告
			String s = getText().toString();
			// Stays 0 if the encoding is unsupported, which then fails the lower length bound and
			// shows the warning.
			int abnumber=0;
			String stringstr = s;
			try {
				// GB2312 uses one byte per ASCII character and two per Chinese character. So
				// 'ab12' is 4 bytes, eight Chinese characters are 16 bytes, and nine are 18.
				abnumber=stringstr.getBytes("gb2312").length;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			//不能全是数字，长度4-16字节，只能由中英文和数字组成
			if (s.matches("[0-9]+")||(abnumber>16)||(abnumber<4)||!s.matches("[a-zA-Z0-9\u4e00-\u9fff]+")){
				hasError = true;
				warning = true;
				Paint p =  createPaint(Color.BLUE, 0, Paint.Style.STROKE);
				Bitmap cancel = DateFormatter.loadBitmap(getContext(),R.drawable.xbp_register_register_warn);		
				if (!sizeLocked){
					imgWidth = cancel.getWidth();
					imgHeight = cancel.getHeight();
				}			
				canvas.drawBitmap(cancel, getImgPositionX(), getImgPositionY(), p);	
			}else{
				// Valid text clears both flags and shows the ok icon.
				hasError = false;
				warning = false;
				Paint p =  createPaint(Color.BLUE, 0, Paint.Style.STROKE);
				Bitmap cancel = DateFormatter.loadBitmap(getContext(),R.drawable.xbp_register_register_ok);
				
				if (!sizeLocked){
					imgWidth = cancel.getWidth();
					imgHeight = cancel.getHeight();
				}			
				canvas.drawBitmap(cancel, getImgPositionX(), getImgPositionY(), p);	
			}
		}
		
		
		
		// The text is drawn afterwards, over the icon.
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
		// The detector's result is ignored, and EditText still handles every event.
		gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	


}
