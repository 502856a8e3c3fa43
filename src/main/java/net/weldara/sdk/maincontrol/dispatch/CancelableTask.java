package net.weldara.sdk.maincontrol.dispatch;

import net.weldara.sdk.maincontrol.control.TaskChecker;

/**
 * A session's periodic check, every `interval` ms until cancelled.
 */
public class CancelableTask implements Runnable {

    final PassiveFlowSession session;

    final TaskChecker checker;

    final long interval;

    private volatile boolean cancelled;

    public CancelableTask(PassiveFlowSession session, TaskChecker checker, long interval) {
        this.session = session;
        this.checker = checker;
        this.interval = interval;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (!cancelled) {
            checker.check(session);
        }
    }
}
