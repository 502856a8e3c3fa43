package com.zenbevio.secure.widget;

import android.os.CountDownTimer;
import android.util.SparseArray;

/**
 * The 60 s wait before another SMS code may be asked for, one per screen key, so the wait goes on
 * when a dialog is built again. The listener gets a tick each second and the finish.
 */
public class SmsCodeController {

    static final long COUNTDOWN_MILLIS = 60 * 1000;

    private static final SparseArray<SmsCodeController> INSTANCES = new SparseArray<SmsCodeController>();

    private CountDownListener listener;

    private CountDownTimer timer;

    public static synchronized SmsCodeController getInstance(int key) {
        SmsCodeController c = INSTANCES.get(key);
        if (c == null) {
            c = new SmsCodeController();
            INSTANCES.put(key, c);
        }
        return c;
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    /** True when no countdown runs, so a code may be asked for. */
    public boolean isReady() {
        return timer == null;
    }

    /** Starts the countdown unless one runs. */
    public void startCountDown() {
        if (timer != null) {
            return;
        }
        timer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    /** Starts the countdown again from the full 60 s. */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        startCountDown();
    }
}
