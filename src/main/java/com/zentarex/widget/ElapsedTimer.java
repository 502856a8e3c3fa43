/*
 * Counts ticks on a java.util.Timer and passes each new count to the ActionCallback through
 * ListenerHandler. start schedules a TickTask after delay ms and then every period ms. pause and
 * resume only gate counting inside the task, so the schedule keeps running. stop cancels
 * everything and returns the count, resetting it to 0.
 */
package com.zentarex.widget;

import android.os.Handler;

import com.zentarex.common.callback.ActionCallback;

import java.util.Timer;
import java.util.TimerTask;

public class ElapsedTimer {
    Timer timer = null;
    TimerTask task = null;
    int count = 0;
    int delay = 0;
    int period = 0;
    boolean paused = false;
    Handler handler = new ListenerHandler(this);
    ActionCallback listener;

    public ElapsedTimer(int delay, int period, ActionCallback callback) {
        this.delay = delay;
        this.period = period;
        this.listener = callback;
    }

    public ElapsedTimer(ActionCallback callback) {
        this(0, 1000, callback);
    }

    private void setPaused(boolean paused) {
        this.paused = paused;
    }

    final boolean isPaused() {
        return paused;
    }

    public void start() {
        // Any earlier task is cancelled first, so a second start does not double the tick rate;
        // the count is not reset here.
        if (task != null)
            task.cancel();
        task = null;
        task = new TickTask(this);
        getTimer().schedule(task, delay, period);
    }

    public int stop() {
        if (task != null)
            task.cancel();
        // A cancelled Timer cannot schedule again, so it is dropped here and getTimer builds a new
        // one on the next start.
        getTimer().cancel();
        task = null;
        timer = null;
        int sum = count;
        count = 0;
        return sum;
    }

    public void pause() {
        setPaused(true);
    }

    public void resume() {
        setPaused(false);
    }

    /** Ticks counted since the last start or stop. */
    public long getTick() {
        return count;
    }

    public Timer getTimer() {
        if (timer == null)
            timer = new Timer();
        return timer;
    }
}
