/*
 * Contract between the main control and whatever runs its tasks. init hands over the context, task
 * controller, result listener, settings and pool configuration. Received tasks, finished results
 * and pool events (pool created, a task id removed) then arrive through the callbacks, and destroy
 * ends the dispatcher.
 */
package net.weldara.sdk.maincontrol.dispatch.api;

import android.content.Context;

import net.weldara.sdk.interfacelib.action.StepAction;
import net.weldara.sdk.interfacelib.pool.PoolConfig;
import net.weldara.sdk.interfacelib.task.ActionResult;
import net.weldara.sdk.interfacelib.task.TaskListener;
import net.weldara.sdk.maincontrol.control.Settings;
import net.weldara.sdk.maincontrol.control.TaskController;

/**
 * Runs the tasks the SDK receives and keeps the shared pool up to date.
 */
public interface TaskDispatcher {

    void init(Context context, TaskController controller, TaskListener listener, Settings config, PoolConfig poolConfig);

    void onTaskReceived(StepAction task);

    void onTaskFinished(ActionResult result);

    void onTaskPoolCreated();

    void onTaskRemovedFromPool(String taskId);

    void destroy();
}
