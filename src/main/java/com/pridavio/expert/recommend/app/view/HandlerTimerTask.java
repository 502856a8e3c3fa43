/*
 * Each run posts one empty message to the handler. Whatever the handler does therefore happens on
 * the handler's thread, not on the Timer's thread.
 */
package com.pridavio.expert.recommend.app.view;

import android.os.Handler;

import java.util.TimerTask;

/**
 * 选择器的定时任务，每次执行向handler发送一条消息
 */

class HandlerTimerTask extends TimerTask {
    final PickerView pickerView;
    Handler handler;

    public HandlerTimerTask(PickerView pickerView, Handler handler) {
        super();
        this.pickerView = pickerView;
        this.handler = handler;
    }

    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }
}
