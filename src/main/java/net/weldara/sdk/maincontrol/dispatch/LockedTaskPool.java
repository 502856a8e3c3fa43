package net.weldara.sdk.maincontrol.dispatch;

import android.content.Context;

import net.weldara.sdk.interfacelib.pool.PoolConfig;
import net.weldara.sdk.maincontrol.dispatch.api.TaskPool;
import net.weldara.sdk.maincontrol.model.PoolTask;
import net.weldara.sdk.maincontrol.model.SubmitResult;

import java.util.HashMap;
import java.util.Map;

/**
 * The task pool, one per pool name in this process, every operation under the pool's lock.
 * Records go in and out as copies.
 */
class LockedTaskPool implements TaskPool {

    private static final Map<String, Map<String, PoolTask>> POOLS = new HashMap<String, Map<String, PoolTask>>();

    private final Map<String, PoolTask> records;

    LockedTaskPool(Context context, PoolConfig config) {
        synchronized (POOLS) {
            Map<String, PoolTask> pool = POOLS.get(config.name);
            if (pool == null) {
                pool = new HashMap<String, PoolTask>();
                POOLS.put(config.name, pool);
            }
            records = pool;
        }
    }

    @Override
    public SubmitResult register(PoolTask task) {
        synchronized (records) {
            PoolTask held = records.get(task.taskId);
            if (held != null) {
                return new SubmitResult(false, PoolTask.copyOf(held));
            }
            records.put(task.taskId, PoolTask.copyOf(task));
            return new SubmitResult(true, PoolTask.copyOf(task));
        }
    }

    @Override
    public SubmitResult insert(PoolTask task) {
        synchronized (records) {
            PoolTask held = records.get(task.taskId);
            records.put(task.taskId, PoolTask.copyOf(task));
            SubmitResult result = new SubmitResult(true, PoolTask.copyOf(task));
            result.takeover = held != null && held.owner != null && !held.owner.equals(task.owner);
            return result;
        }
    }

    @Override
    public SubmitResult submit(PoolTask task) {
        synchronized (records) {
            PoolTask held = records.get(task.taskId);
            if (held != null && held.checkCount > task.checkCount) {
                return new SubmitResult(false, PoolTask.copyOf(held));
            }
            records.put(task.taskId, PoolTask.copyOf(task));
            return new SubmitResult(true, PoolTask.copyOf(task));
        }
    }

    private SubmitResult change(PoolTask task, boolean status) {
        synchronized (records) {
            PoolTask held = records.get(task.taskId);
            if (held == null) {
                return new SubmitResult(false, null);
            }
            if (status) {
                held.status = task.status;
            } else {
                held.checkCount = task.checkCount;
            }
            return new SubmitResult(true, PoolTask.copyOf(held));
        }
    }

    @Override
    public SubmitResult renew(PoolTask task) {
        return change(task, false);
    }

    @Override
    public SubmitResult finish(PoolTask task) {
        return change(task, true);
    }

    @Override
    public void update(PoolTask task) {
        if (task == null) {
            return;
        }
        synchronized (records) {
            records.put(task.taskId, PoolTask.copyOf(task));
        }
    }

    @Override
    public PoolTask find(String taskId) {
        synchronized (records) {
            return PoolTask.copyOf(records.get(taskId));
        }
    }

    @Override
    public PoolTask findByType(int type) {
        synchronized (records) {
            for (PoolTask t : records.values()) {
                if (t.type == type) {
                    return PoolTask.copyOf(t);
                }
            }
            return null;
        }
    }

    @Override
    public PoolTask getByUniqueKey(String uniqueKey) {
        synchronized (records) {
            for (PoolTask t : records.values()) {
                if (uniqueKey != null && uniqueKey.equals(t.uniqueKey)) {
                    return PoolTask.copyOf(t);
                }
            }
            return null;
        }
    }

    @Override
    public void remove(String taskId) {
        synchronized (records) {
            records.remove(taskId);
        }
    }

    @Override
    public void close() {
    }
}
