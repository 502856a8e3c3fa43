package net.weldara.sdk.maincontrol.dispatch.api;

import net.weldara.sdk.maincontrol.model.PoolTask;
import net.weldara.sdk.maincontrol.model.SubmitResult;

/**
 * The task pool shared by the SDKs: who executes which task, and how far it got.
 */
public interface TaskPool {

    /** Adds the record unless one with its id exists; answers the record the pool holds. */
    SubmitResult register(PoolTask task);

    /** Writes the record, replacing any with its id. */
    SubmitResult insert(PoolTask task);

    /** Writes the record when the pool's check count is not ahead of it. */
    SubmitResult submit(PoolTask task);

    /** Writes the record's check count. */
    SubmitResult renew(PoolTask task);

    /** Writes the record's final status. */
    SubmitResult finish(PoolTask task);

    void update(PoolTask task);

    PoolTask find(String taskId);

    PoolTask findByType(int type);

    PoolTask getByUniqueKey(String uniqueKey);

    void remove(String taskId);

    void close();
}
