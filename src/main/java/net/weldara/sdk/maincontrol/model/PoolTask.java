package net.weldara.sdk.maincontrol.model;

/**
 * A task's record in the shared task pool. status 0 pending, 1 failed, 2 succeeded; owner is the
 * process that executes it; span the time limit in ms (-1: none, checked less often).
 */
public class PoolTask {

    public String taskId;

    public int type;

    public String source;

    public int checkCount;

    public int status;

    public long createdAt;

    public String owner;

    public long span;

    public int mode;

    public long startTime;

    public String uniqueKey;

    PoolTask copy() {
        PoolTask t = new PoolTask();
        t.taskId = taskId;
        t.type = type;
        t.source = source;
        t.checkCount = checkCount;
        t.status = status;
        t.createdAt = createdAt;
        t.owner = owner;
        t.span = span;
        t.mode = mode;
        t.startTime = startTime;
        t.uniqueKey = uniqueKey;
        return t;
    }

    /** A copy, so the pool's records change only through the pool. */
    public static PoolTask copyOf(PoolTask task) {
        return task == null ? null : task.copy();
    }
}
