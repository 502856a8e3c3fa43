/*
 * A TextView for one drawn horse number; only the constructor that takes attributes centres the
 * text, the plain one keeps the default gravity.
 */
package com.sylevo.horse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 上期开奖马号：显示一个号码
 */
public class HorseImage extends TextView {

    public HorseImage(Context context) {
        super(context);
    }

    public HorseImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** 显示马号；空号码清空显示 */
    public void setNumber(String number) {
        setText(number == null ? "" : number);
    }
}
