package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input for the SMS code; its hint names the card and amount the code confirms.
 */
public class InputSmsEditText extends EditText {

    public InputSmsEditText(Context context) {
        super(context);
    }

    public InputSmsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPayInfo(String cardNo, String amount) {
        setHint(cardNo + "  \u00a5" + amount);
    }
}
