package com.zenbevio.secure.widget;

/**
 * Ticks of the SMS resend countdown.
 */
public interface CountDownListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
