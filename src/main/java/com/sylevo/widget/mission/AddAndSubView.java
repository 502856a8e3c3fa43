/*
 * Builds a horizontal row of a "-" button, a number-only text box and a "+" button, with the
 * current number kept in value. Both buttons share one AddAndSubViewClickListener and are told
 * apart by their tags, while edits in the box go to an AddAndSubTextWatcher; getNum and
 * setOnNumChangeListener expose the field and listener to callers.
 */
package com.sylevo.widget.mission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.text.InputType;

/**
 * 倍数输入：“-” 按钮、数字输入框、“+” 按钮，数值 1 到 99。
 */
public class AddAndSubView extends LinearLayout {

    Context context;
    EditText editText;
    /**
     * Starts at 1, and the box is filled from it at construction; getNum returns this field, not
     * the box text.
     */
    int value = 1;
    AddAndSubValueListener valueListener;

    public AddAndSubView(Context context) {
        this(context, null);
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // One listener serves both buttons; the "-" and "+" tags set below tell it which was
        // pressed.
        AddAndSubViewClickListener clickListener = new AddAndSubViewClickListener(this);
        Button sub = new Button(context);
        sub.setText("-");
        sub.setTag("-");
        sub.setOnClickListener(clickListener);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(String.valueOf(value));
        editText.addTextChangedListener(new AddAndSubTextWatcher(this));
        Button add = new Button(context);
        add.setText("+");
        add.setTag("+");
        add.setOnClickListener(clickListener);
        addView(sub);
        addView(editText);
        addView(add);
    }

    public int getNum() {
        return value;
    }

    public void setOnNumChangeListener(AddAndSubValueListener listener) {
        valueListener = listener;
    }
}
