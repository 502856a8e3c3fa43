/*
 * Coordinates tasks that several processes may receive at once, using a shared LockedTaskPool to
 * decide which process executes each one. onTaskReceived puts a session in the local tasks map,
 * then takes one of three routes. It either runs the worker directly (non-preemptive, already
 * closed or unregistrable tasks), or claims the pool record and schedules ActiveCheckCallback, or
 * defers to another owner and schedules the passive checker. Workers run on a ten-thread executor
 * through FlowStepRunnable, whose integer argument differs by path. init must run before tasks
 * arrive, onTaskFinished closes records and removes sessions, and destroy tears everything down
 * once.
 */
package net.weldara.sdk.maincontrol.dispatch;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.weldara.log.Logger;
import net.weldara.android.util.ProcessUtil;
import net.weldara.sdk.SdkCore;
import net.weldara.sdk.interfacelib.task.ActionResult;
import net.weldara.sdk.interfacelib.action.StepAction;
import net.weldara.sdk.interfacelib.task.TaskListener;
import net.weldara.sdk.interfacelib.pool.PoolConfig;
import net.weldara.sdk.maincontrol.ZebraService;
import net.weldara.sdk.maincontrol.model.PoolTask;
import net.weldara.sdk.maincontrol.model.SubmitResult;
import net.weldara.sdk.maincontrol.control.Settings;
import net.weldara.sdk.maincontrol.control.TaskChecker;
import net.weldara.sdk.maincontrol.control.TaskController;
import net.weldara.sdk.maincontrol.dispatch.api.TaskDispatcher;
import net.weldara.sdk.maincontrol.dispatch.api.TaskPool;
import net.weldara.sdk.report.LogReporter;

/**
 * 任务调度管理器，分两个流程
 * 1、主动检测流程：本SDK在任务池中登记为任务执行者时，定时检测任务执行结果并更新任务池
 * 2、被动检测流程：任务已被其它SDK登记执行时转入此流程
 */
public class TaskDispatchManager implements TaskDispatcher {
    /**
     * Used here only by ProcessUtil.findRunning in onTaskReceived; destroy sets it to null.
     */
    Context context;
    private TaskController controller;
    /**
     * 执行结果回调
     */
    TaskListener listener;
    /**
     * 任务池管理器
     */
    TaskPool taskPool;
    private Settings settings;
    /**
     * Sessions keyed by worker task id, also read and changed by ActiveCheckCallback; a session's
     * taskInfo.taskId can differ from its key after a record found by type or returned by register
     * is adopted.
     */
    HashMap<String, PassiveFlowSession> tasks = new HashMap<String, PassiveFlowSession>();
    /**
     * Created in init with 10 threads and null before that.
     */
    ExecutorService executor = null;
    /**
     * Makes destroy run its teardown only once.
     */
    boolean destroyed = false;
    /**
     * One checker of each kind serves all sessions; each gets this manager to reach the map, pool
     * and listener.
     */
    TaskChecker activeChecker = new ActiveCheckCallback(this);
    TaskChecker passiveChecker = new PassiveFlowChecker(this);

    /**
     * 如果新添加的任务存在于通过主键去重异常，则需要刷新其他任务本地ID，由于远端是以处理了任务的ID为准的
     * @param currentTaskId taskId
     */
    void refreshTasks(String currentTaskId) {
        // Asks the controller to refresh, then re-registers every other session with a non-empty
        // task id and adopts the record the pool returns, so local records follow the pool.
        // Example: with sessions A, B and C and currentTaskId B, A and C are re-registered and B
        // is left as is. Failures are only printed, so sessions handled before a failure stay
        // updated.
        try {
            if (controller != null) {
                controller.refresh();
            }
            if (tasks != null && !tasks.isEmpty()) {
                for (PassiveFlowSession session : tasks.values()) {
                    if (session.taskInfo != null && !TextUtils.isEmpty(session.taskInfo.taskId) && !TextUtils.equals(session.taskInfo.taskId, currentTaskId)) {
                        if (taskPool != null) {
                            SubmitResult result = taskPool.register(session.taskInfo);
                            // A null task in the result keeps the previous local record.
                            if (result.task != null) {
                                session.taskInfo = result.task;//refresh.
                            }
                        }

                    }
                }
            }
        } catch (Exception exception) {
            if(exception != null) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * All dispatch messages go to Logger at debug level.
     */
    final void log(String tag, String message) {
        Logger.getInstance().debug(tag, message);
    }

    /**
     * 通用处理中止操作
     *
     * @param task    任务
     * @param name    SDK名称
     * @param preText 中止操作前输出的提示
     */
    private void abortTask(PassiveFlowSession task, String name, String preText) {
        // Removes the entry under the worker's own id, then runs the worker again on the executor
        // with argument 1 and the extra true flag; no checker is scheduled.
        String taskId = task.worker.getTaskId();
        log("TaskDispatchManage", preText);
        tasks.remove(taskId);
        executor.execute(new FlowStepRunnable(this, task.worker, 1, true));
    }


    /**
     * 根据新接收到的任务信息，组装成任务池服务识别的数据
     *
     * @param task 接口传回的任务信息
     */
    private void updateTaskRecord(PassiveFlowSession task) {
        // The first call builds a record owned by this process with status 0 (pending) and
        // checkCount 0, copying span, mode and start time from the worker. Later calls only
        // refresh id and type, plus source and checkCount when isTaskOwner holds. createdAt is
        // wall-clock time, which onTaskReceived uses for its 24 hour repeat rule.
        if (task != null && task.worker != null) {
            if (task.taskInfo == null) {
                task.taskInfo = new PoolTask();
                task.taskInfo.taskId = task.worker.getTaskId();
                task.taskInfo.type = task.worker.getType();
                task.taskInfo.source = task.worker.getSource();
                task.taskInfo.checkCount = 0;//为0表示一次都没有
                task.taskInfo.status = 0; //默认插入为0
                task.taskInfo.createdAt = System.currentTimeMillis();
                task.taskInfo.owner = SdkCore.getInstance().runtime.getProcessId();
                task.taskInfo.span = task.worker.getSpan();
                task.taskInfo.mode = task.worker.getMode();
                task.taskInfo.startTime = task.worker.getStartTime();
            } else {
                task.taskInfo.taskId = task.worker.getTaskId();
                task.taskInfo.type = task.worker.getType();
                if (task.isTaskOwner()) {
                    task.taskInfo.source = task.worker.getSource();
                    task.taskInfo.checkCount++;
                }
            }
        }
    }

    @Override
    public void destroy() {
        // Shutting the executor down first stops new runnables from being accepted, while already
        // submitted ones may still run. Every session is then finished under the map lock and the
        // map cleared, the pool closed and references dropped; destroyed stays true, so a second
        // call does nothing.
        if (!destroyed) {
            destroyed = true;
            if (executor != null) {
                executor.shutdown();
            }
            if (!tasks.isEmpty()) {
                synchronized (tasks) {
                    for (Map.Entry<String, PassiveFlowSession> entry : tasks
                            .entrySet()) {
                        entry.getValue().finish();
                    }
                    tasks.clear();
                }
            }
            settings = null;
            listener = null;
            controller = null;
            try {
                if (executor != null) {
                    executor.shutdown();
                }
            } catch (Exception e) {
                if(e != null) {
                    e.printStackTrace();
                }
            }
            if (taskPool != null) {
                taskPool.close();
                taskPool = null;
            }
            this.context = null;
        }
    }

    @Override
    public void init(Context context, TaskController controller,
                     TaskListener listener,
                     Settings config, PoolConfig poolConfig) {
        // Creates the pool and a fixed pool of 10 threads; onTaskReceived calls executor.execute
        // without a null check on most paths, so this must run first.
        this.context = context;
        this.controller = controller;
        this.listener = listener;
        this.settings = config;
        taskPool = new LockedTaskPool(context, poolConfig);
        executor = Executors.newFixedThreadPool(10);
    }

    @Override
    public void onTaskReceived(StepAction task) {
        // The session goes into the map before any pool call, so checkers and onTaskFinished can
        // find it by id. Only the closed-record and abort paths remove it right away.
        if (task != null) {
            String taskId = task.getTaskId();
            int mType = task.getType();
            // A repeated id within 24 hours (86,400,000 ms) of the stored createdAt only reruns
            // the worker with argument 1 and keeps the existing session. Example: createdAt
            // 1,000,000 and now 50,000,000 gives 49,000,000 ms, under the limit, so it returns. An
            // older entry, or one without a record, is replaced by a fresh session.
            if (tasks.containsKey(taskId)) {
                PassiveFlowSession current = tasks.get(taskId);
                if (current != null && current.taskInfo != null) {
                    long startTime = current.taskInfo.createdAt;
                    if (System.currentTimeMillis() - startTime < 86400000L) {
                        log("TaskDispatchManage",
                                String.format(
                                        "\u4efb\u52a1Id\uff1a%s\u5728\u5217\u8868\u4e2d\u5df2\u5b58\u5728",
                                        "" + taskId));
                        executor.execute(new FlowStepRunnable(this, task, 1));
                        return;
                    }
                }
                tasks.remove(taskId);//删除原有任务，更新当前新任务，以对时间进行修订
            }
            //创建PassiveFlowSession
            PassiveFlowSession current = new PassiveFlowSession(this);
            // This runtime time is what ActiveCheckCallback measures the timeout from; some paths
            // below replace it with the record's startTime.
            current.startTime = SdkCore.getInstance().runtime.getNowMillis();
            current.worker = task;
            updateTaskRecord(current);//做内存中的登记
            // At this point the record's id equals the worker's id, because updateTaskRecord just
            // built it.
            tasks.put(current.taskInfo.taskId, current);
            log("TaskDispatchManage",
                    String.format("\u63a5\u6536\u65b0\u4efb\u52a1\u3010TaskID:\u3010%s\u3011,Type:%s\uff0cspan:%s\u3011",
                            "" + taskId, current.taskInfo.type, task.getSpan()));
            //1、执行检查
            if (task.isPreemptive()) {//如果是抢占型任务
                //1.1如果是可预测执行时间任务
                if (task.isTimed()) {
                    // For timed tasks with a start time, any pending record of the same type wins,
                    // whoever owns it: the session adopts it, the worker runs with argument 1, and
                    // only a passive check follows, with no registration.
                    if (task.getStartTime() > 0) {
                        //1.1.1如果存在此任务登记在任务池中
                        PoolTask item = taskPool.findByType(mType);//根据类型查找，而不是taskid
                        if (item != null && item.status == 0) {
                            //此任务不需要在此处处理,只需要通过被动检查流程来判断执行结果
                            current.taskInfo = item;
                            log("TaskDispatchManage",
                                    String.format(
                                            "\u4efb\u52a1\u3010TaskID:\u3010%s\u3011,span:%s\u3011\u5df2\u6709\u88ab\u3010%s\u3011\u767b\u8bb0\u6267\u884c\uff0c\u8f6c\u88ab\u52a8\u6d41\u7a0b",
                                            "" + taskId, task.getSpan(), "" + item.owner));
                            //处理任务开始，执行worker做一些处理
                            executor.execute(new FlowStepRunnable(this, task, 1));
                            //同时启动被动检查流程
                            schedulePassiveCheck(current);
                            return;
                        }
                    }
                }
                //1.1.2将任务插入到任务池中
                SubmitResult sr = taskPool.register(current.taskInfo);
                // register returns the inserted or existing record; needsRefresh is handled first
                // so other sessions are realigned before this task's outcome is read.
                if (sr.needsRefresh) {
                    //因主键重复等各种原因需要对其他任务刷新的
                    refreshTasks(taskId);
                }
                // Without a record the error is reported and the worker runs directly with no
                // active check; only span -1 still gets a passive check.
                if (sr.task == null) {//可能主键重复也可能其他
                    String text = String.format("\u4efb\u52a1\u3010TaskID:\u3010%s\u3011,span:%s\u3011\u63d2\u5165\u5230\u4efb\u52a1\u6c60\u8fd4\u56de\u7a7a\uff0c\u8f6c\u76f4\u63a5\u6267\u884c\uff0c\u4e0d\u542f\u52a8\u68c0\u6d4b\u6d41\u7a0b",
                            "" + taskId, task.getSpan());
                    SdkCore.getInstance().errors.reportError(10042, text);
                    //直接执行，不需要启动主动检测流程
                    log("TaskDispatchManage", text);
                    //处理任务开始，执行worker做一些处理
                    executor.execute(new FlowStepRunnable(this, task, 1));
                    //span为-1时启动被动检查流程
                    if (current.taskInfo.span == -1) {
                        schedulePassiveCheck(current);
                    }
                } else {//插入成功,或存在任务未完成，或存在任务完成
                    // A non-zero status means the task is already closed; the new session is
                    // dropped from the map, the worker still runs with argument 1, and nothing is
                    // scheduled.
                    if (sr.task.status != 0) {//已被处理
                        log("TaskDispatchManage",
                                String.format(
                                        "\u4efb\u52a1\u3010TaskID:\u3010%s\u3011,span:%s\u3011\u5df2\u88abSDK\u3010%s\u3011\u6267\u884c\uff0c\u7ed3\u679c\u4e3a\u3010%s\u3011,\u4e0d\u9700\u8981\u5904\u7406\uff0c\u53ea\u7528\u767b\u8bb0",
                                        "" + taskId, task.getSpan(), sr.task.owner,
                                        sr.task.status));
                        //直接执行，不启动任何流程。
                        tasks.remove(taskId);//将新的取消
                        executor.execute(new FlowStepRunnable(this, task, 1));
                    } else {//未处理
                        // The owner is this process, either from a fresh insert or from an earlier
                        // registration by it.
                        if (TextUtils.equals(SdkCore.getInstance().runtime.getProcessId(), sr.task.owner)) {
                            //插入成功 或 自己之前登记的任务
                            current.taskInfo = sr.task;//抢占后的task(使用原来的TaskID)
                            // Without takeover the timeout counts from the record's startTime
                            // instead of receipt; the worker gets argument 2 on takeover and 0
                            // otherwise.
                            if (!sr.takeover) {
                                current.startTime = current.taskInfo.startTime;
                            }
                            //处理任务开始，执行worker做一些处理
                            executor.execute(new FlowStepRunnable(this, task, sr.takeover ? 2 : 0));
                            //启动主动检查流程
                            scheduleActiveCheck(current);
                            log("TaskDispatchManage",
                                    String.format(
                                            "\u63a5\u6536\u62a2\u5360\u578b\u4efb\u52a1\u3010TaskID:%s,Type:%s\uff0cspan:%s\u3011\u4e3b\u52a8\u62a2\u5360\u6267\u884c\uff0c\u8fdb\u5165\u4e3b\u52a8\u6d41\u7a0b",
                                            "" + taskId, task.getType(), task.getSpan()));

                        } else {
                            //被抢占了
                            if (task.isTimed() && task.getStartTime() > 0) {
                                String text = String.format("\u4efb\u52a1\u3010TaskID:\u3010%s\u3011,span:%s\u3011\u5de5\u4f5c\u4efb\u52a1\u5df2\u88ab\u3010%s\u3011\u66f4\u65b0\u767b\u8bb0\u65b0\u503c,\u53d6\u6d88\u5f53\u524d\u5de5\u4f5c",
                                        "" + taskId, task.getSpan(), sr.task.owner);
                                //处理中止任务，执行worker做一些处理
                                abortTask(current, sr.task.owner, text);
                            } else {
                                // Otherwise the owner is looked up among processes running
                                // ZebraService; if a non-null list lacks it, this process tries to
                                // claim the record by setting itself as owner, raising checkCount
                                // and writing the current worker's id.
                                List<String> runningPkgs = ProcessUtil.findRunning(
                                        ZebraService.class.getName(), context);
                                if (runningPkgs != null
                                        && !runningPkgs.contains(sr.task.owner)) {
                                    //如果登记的包名不在指定服务的运行列表中，则尝试抢占执行(taskid要保持一致)
                                    String previousOwner = sr.task.owner;
                                    sr.task.owner = SdkCore.getInstance().runtime
                                            .getProcessId();//登记新的执行者。并且检测次数增加
                                    sr.task.checkCount++;
                                    sr.task.taskId = current.worker.getTaskId();//刷新成最新的ID
                                    SubmitResult inserted = taskPool.insert(sr.task);
                                    // The claim holds only if insert accepted it and the stored
                                    // owner is this process; then the worker starts and the active
                                    // check is scheduled.
                                    if (inserted != null
                                            && inserted.accepted
                                            && inserted.task != null
                                            && TextUtils.equals(
                                            SdkCore.getInstance().runtime
                                                    .getProcessId(),
                                            inserted.task.owner)) {
                                        current.taskInfo = inserted.task;//抢占后的task(使用原来的TaskID)
                                        //处理任务开始，执行worker做一些处理
                                        executor.execute(new FlowStepRunnable(this, task, sr.takeover ? 2 : 0));
                                        //启动主动检查流程
                                        scheduleActiveCheck(current);
                                        log("TaskDispatchManage",
                                                String.format(
                                                        "\u63a5\u6536\u62a2\u5360\u578b\u4efb\u52a1\u3010TaskID:%s,Type:%s\uff0cspan:%s\u3011\u4e3b\u52a8\u62a2\u5360\u6267\u884c\uff0c\u8fdb\u5165\u4e3b\u52a8\u6d41\u7a0b",
                                                        "" + taskId, current.taskInfo.type, task.getSpan()));
                                        return;
                                    }
                                    // A failed claim restores owner and checkCount on the same
                                    // record object before it is adopted below; the taskId written
                                    // above is kept.
                                    sr.task.owner = previousOwner;
                                    sr.task.checkCount--;
                                }
                                // Passive route: the session adopts the other owner's record and
                                // its startTime, runs the worker with argument 1 and is watched by
                                // the passive checker.
                                current.taskInfo = sr.task;
                                current.startTime = current.taskInfo.startTime;
                                //处理任务开始，执行worker做一些处理,作为被动流程处理
                                executor.execute(new FlowStepRunnable(this, task, 1));
                                log("TaskDispatchManage",
                                        String.format(
                                                "\u63a5\u6536\u62a2\u5360\u578b\u4efb\u52a1\u3010TaskID:%s,Type:%s\uff0cspan:%s\u3011\u88ab\u52a8\u62a2\u5360\u6267\u884c\uff0c\u8fdb\u5165\u88ab\u52a8\u6d41\u7a0b",
                                                "" + taskId, current.taskInfo.type,
                                                task.getSpan()));
                                //启动被动检查流程
                                schedulePassiveCheck(current);
                            }
                        }
                    }
                }
            } else {// 2、如果是非抢占型任务，则直接执行
                log("TaskDispatchManage",
                        String.format("\u63a5\u6536\u975e\u62a2\u5360\u578b\u4efb\u52a1\u3010TaskID:%s,Type:%s\uff0cspan:%s\u3011\u975e\u62a2\u5360\u4efb\u52a1\u6267\u884c",
                                "" + taskId, current.taskInfo.type, task.getSpan()));
                // Non-preemptive tasks never touch the pool: no record is registered and no check
                // is scheduled, so the entry stays in the map until onTaskFinished.
                if (executor != null) {
                    executor.execute(new FlowStepRunnable(this, task, 0));
                }
            }
        }
    }

    @Override
    public void onTaskFinished(ActionResult result) {
        // The listener hears first, even when no local session exists. For a known session the
        // schedule is cleared, the record refreshed and terminal states closed in the pool (state
        // 4 gives status 2, state 2 gives status 1, others leave it unchanged). The session is
        // removed and finished in every case, and the finally block closes any non-null result.
        if (result == null) {
            return;
        }
        try {
            if (listener != null) {
                listener.onResult(result);
            }
            String id = result.getTaskId();
            PassiveFlowSession task = tasks.get(id);
            if (task != null) {
                //取消定时事项
                task.setSchedule(null);

                // checkCount rises here only when isTaskOwner holds.
                updateTaskRecord(task);//更新状态

                int resultState = result.getState();
                //如果已经是成功或失败的结果，则在任务池中结束此任务
                if (2 == resultState
                        || 4 == resultState) {
                    task.taskInfo.status = 4 == resultState ? 2 : 1;//1失败，0默认，2成功
                    SubmitResult finishResult = taskPool.finish(task.taskInfo);
                    if (finishResult.needsRefresh) {
                        refreshTasks(id);
                    }
                }
                log("TaskDispatchManage", String.format(
                        "\u63a5\u6536\u5230\u3010%s\u3011\u4efb\u52a1\u6267\u884c\u5b8c\u6210\u901a\u77e5,\u72b6\u6001[%s],\u4efb\u52a1\u5904\u7406\u5b8c\u6210", "" + id, result.getState()));
                //做最终的回收处理
                tasks.remove(id);
                task.finish();
            } else {
                log("TaskDispatchManage", String.format(
                        "\u63a5\u6536\u5230\u3010%s\u3011\u4efb\u52a1\u6267\u884c\u5b8c\u6210\u901a\u77e5,\u72b6\u6001[%s],\u5728\u672c\u5730\u4efb\u52a1\u5217\u8868\u4e2d\u627e\u4e0d\u5230\uff0c\u7ed3\u675f\u5904\u7406", "" + id,
                        result.getState()));
            }
        } catch (Exception ex) {
            if(ex != null) {
                ex.printStackTrace();
            }
            LogReporter.getInstance().reportException(ex);
        } finally {
            try {
                if (result != null) {
                    result.close();
                }
            } catch (Exception ex) {
                if(ex != null) {
                    ex.printStackTrace();
                }
                LogReporter.getInstance().reportException(ex);
            }
        }
    }

    /**
     * 添加主动检测事项
     *
     * @param task 任务
     */
    void scheduleActiveCheck(PassiveFlowSession task) {
        if (task != null && task.taskInfo != null) {
            // Active checks wait 5 s, or 60 s (5 s × 12) when span is -1; a null session or record
            // schedules nothing.
            long delay = 5 * 1000;
            if (-1 == task.taskInfo.span) {
                delay = delay * 12;
            }
            task.setSchedule(new CancelableTask(task, activeChecker, delay));
        }
    }

    @Override
    public void onTaskPoolCreated() {
        // Writes back every local record with update, including those of non-preemptive tasks that
        // were never registered.
        log("TaskDispatchManage",
                String.format("\u6536\u5230\u5176\u5b83SDK\u53d1\u8fc7\u6765\u4efb\u52a1\u6c60\u65b0\u5efa\u901a\u77e5"));
        //任务池新建后，将本地任务重新登记到任务池
        if (tasks != null && !tasks.isEmpty()) {
            if (null != taskPool) {
                for (PassiveFlowSession current : tasks.values()) {
                    taskPool.update(current.taskInfo);
                }
            }
        }
    }

    @Override
    public void onTaskRemovedFromPool(String taskId) {
        //从任务池中删除此任务
        if (taskPool != null) {
            // Only the pool row goes; the local session stays until ActiveCheckCallback finds no
            // record on its next check and ends it.
            taskPool.remove(taskId);
        }
    }

    /**
     * 添加被动检测事项
     *
     * @param task 任务
     */
    void schedulePassiveCheck(PassiveFlowSession task) {
        if (task != null && task.taskInfo != null) {
            // Passive checks wait 20 s, or 240 s when span is -1, four times the active delays.
            long delay = 20 * 1000;
            if (-1 == task.taskInfo.span) {
                delay = delay * 12;
            }
            task.setSchedule(new CancelableTask(task, passiveChecker, delay));
        }
    }

    /**
     * 获取任务池实例
     *
     * @return 任务池
     */
    public TaskPool getTaskPool() {
        // Null before init and after destroy.
        return taskPool;
    }
}
