package net.weldara.sdk.maincontrol.model;

/**
 * What the task pool did with a record: accepted or not, the record it now holds, whether another
 * process's record was taken over, and whether other local records must be registered again.
 */
public class SubmitResult {

    public boolean accepted;

    public PoolTask task;

    public boolean takeover;

    public boolean needsRefresh;

    public SubmitResult(boolean accepted, PoolTask task) {
        this.accepted = accepted;
        this.task = task;
    }
}
