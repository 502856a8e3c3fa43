/*
 * Runs one round of the active check for a session that this process registered as owner in the
 * shared task pool. Each call tries a fixed order of exits: the id is gone from the manager's
 * local map, a preemptive span has run out, the pool record is missing or already closed, or
 * another process now owns it. Only when ownership still matches does it poll the worker and write
 * progress, failure or success back to the pool. It reads and changes the manager's tasks map,
 * taskPool and listener, and hands the session to the passive check when the owner changed.
 */
package net.weldara.sdk.maincontrol.dispatch;

import android.text.TextUtils;

import net.weldara.sdk.SdkCore;
import net.weldara.sdk.interfacelib.task.ActionResult;
import net.weldara.sdk.maincontrol.model.PoolTask;
import net.weldara.sdk.maincontrol.model.SubmitResult;
import net.weldara.sdk.maincontrol.control.TaskChecker;
import net.weldara.sdk.report.LogReporter;

/**
 * Keeps no state besides the manager; the manager builds one instance as activeChecker and uses it
 * for every session scheduled through scheduleActiveCheck.
 */
class ActiveCheckCallback implements TaskChecker {
    final TaskDispatchManager manager;

    ActiveCheckCallback(TaskDispatchManager manager) {
        this.manager = manager;
    }

    /**
     * hasMore becomes true only in the state 1 branch, after the check count is renewed; every
     * exit before that returns false, including a null session, a null poll and an unhandled
     * state.
     */
    @Override
    public boolean check(PassiveFlowSession session) {
        boolean hasMore = false;
        if (session != null && session.taskInfo != null) {
            try {
                String taskId = session.taskInfo.taskId;
                String processId = SdkCore.getInstance().runtime.getProcessId();
                //1、判断任务是否还在本地任务列表中
                if (!manager.tasks.containsKey(taskId)) {
                    // A session whose id was already removed locally, as onTaskFinished does, is
                    // finished without any pool access.
                    manager.log("TaskDispatchManage",
                            String.format("\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b-->\u672c\u5730\u4efb\u52a1\u5217\u8868\u4e2d\u65e0\u6b64[taskid:%s,type:%s]\u4efb\u52a1\u6570\u636e,\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b\u7ed3\u675f",
                                    "" + taskId, session.taskInfo.type));
                    session.finish();//停止此任务的检测
                    return hasMore;
                }
                //任务ID中不包含起始时间
                if (!taskId.contains(String.valueOf(session.taskInfo.startTime))) {
                    // Only logs; whether the id contains the start time never changes the flow.
                    manager.log("TaskDispatchManage",
                            String.format("\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b-->\u6b64\u4efb\u52a1\u3010%s\u3011\u4e3a\u7b2c\u4e00\u4e2a\u4efb\u52a1", "" + taskId));

                }
                //2、时间到限
                long ticks = SdkCore.getInstance().runtime.getNowMillis() - session.startTime;
                // The timeout applies only to preemptive, untimed tasks with a positive span, so
                // span -1 never times out here. Example: session.startTime 1000, now 61000, span
                // 60000 gives ticks 60000, which meets the span, so the worker is interrupted and
                // the record closed with status 1.
                if (session.worker.isPreemptive()
                        && session.taskInfo.span > 0 && !session.worker.isTimed()
                        && ticks >= session.taskInfo.span) {
                    ActionResult result = session.worker.interrupt();
                    session.taskInfo.status = 1;
                    SubmitResult sr = manager.taskPool.finish(session.taskInfo);
                    manager.log("TaskDispatchManage",
                            String.format(
                                    "\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b-->\u4efb\u52a1\u3010%s\u3011\u8d85\u65f6\u65f6\u95f4\uff1a%s\uff0c\u8fbe\u5230\u8d85\u65f6\uff0c\u505c\u6b62\u4efb\u52a1", "" + taskId,
                                    session.taskInfo.span));
                    // needsRefresh makes the manager re-register the other local sessions and
                    // adopt the records the pool returns.
                    if (sr.needsRefresh) {
                        manager.refreshTasks(taskId);
                    }
                    if (manager.listener != null) {
                        manager.listener.onResult(result);
                    }
                    // Removing the id first means a later check for it takes the first exit above.
                    manager.tasks.remove(taskId);
                    session.finish();//释放对象和调度
                    result.close();
                    return hasMore;
                }
                // 3、检测任务池中的记录
                PoolTask record = manager.taskPool.find(taskId);
                // A missing record, as left by onTaskRemovedFromPool, ends checking and drops the
                // local entry.
                if (null == record) {
                    manager.log("TaskDispatchManage", String.format(
                            "\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b-->\u3010%s\u3011\u5728\u6c60\u4e2d\u627e\u4e0d\u5230\u4efb\u52a1\u6570\u636e,\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b\u7ed3\u675f", taskId));
                    manager.tasks.remove(taskId);
                    session.finish();//停止此任务的检测
                    return hasMore;
                }
                // 3.1任务在任务池中已在其它SDK或当前SDK执行完成，则本地任务列表中移除此任务，停止主动检测。
                if (0 != record.status) {//目前的状态
                    // A non-zero status means the record is already closed (1 failed, 2 succeeded,
                    // as onTaskFinished writes them), by this or another process, so the worker is
                    // not polled.
                    manager.log("TaskDispatchManage",
                            String.format(
                                    "\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b-->\u3010%s\u3011\uff0c\u4efb\u52a1\u5df2\u88ab\u5176\u5b83SDK:%s\u7ed3\u675f\u5904\u7406\uff0c\u72b6\u6001\u4e3a\uff1a%s\uff0c\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b\u7ed3\u675f",
                                    "" + taskId, record.owner, record.status));
                    manager.tasks.remove(taskId);
                    session.finish();//停止此任务的检测
                    return hasMore;
                }
                // Ownership is compared as process id strings; TextUtils.equals treats two nulls
                // as equal.
                if (TextUtils.equals(session.taskInfo.owner, record.owner)) {//登记者未变
                    manager.log("TaskDispatchManage",
                            String.format(
                                    "\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b-->\u3010%s\u3011,\u767b\u8bb0\u8005:%s,\u68c0\u6d4b\u4efb\u52a1\u5e76\u767b\u8bb0\u72b6\u6001", record.taskId,
                                    record.owner));
                    // 4、调用执行者，获取执行结果
                    ActionResult result = session.worker.pollResult();
                    // A null poll writes nothing to the pool and returns false.
                    if (result == null) {
                        return hasMore;
                    }
                    boolean finished = false;
                    SubmitResult sr = null;
                    // Only states 1, 2 and 4 are handled; any other state leaves finished false
                    // and sr null, so nothing is written and the session is not finished.
                    switch (result.getState()) {
                        case 1: {//进行中
                            //5.1仅更新检测次数
                            session.taskInfo.checkCount++;
                            // renew stores the incremented checkCount; its result can still ask
                            // for a refresh below.
                            sr = manager.taskPool.renew(session.taskInfo);
                            manager.log(
                                    "TaskDispatchManage",
                                    String.format(
                                            "\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b-->\u4efb\u52a1\u3010%s\u3011\u6267\u884c\u8005:\u3010%s\u3011,\u95f4\u9694\u65f6\u95f4[-->work:%s-->span:%s],\u68c0\u6d4b\u6b21\u6570:%s",
                                            "" + taskId, "" + processId, ticks,
                                            session.taskInfo.span,
                                            session.taskInfo.checkCount));
                            hasMore = true;
                        }
                        break;
                        case 2: {//失败
                            // Failure maps to pool status 1, while success (state 4) maps to
                            // status 2.
                            session.taskInfo.status = 1;
                            sr = manager.taskPool.finish(session.taskInfo);
                            if (manager.tasks.containsKey(taskId)) {
                                manager.tasks.remove(taskId);
                            }
                            finished = true;
                        }
                        break;
                        case 4: {//成功
                            session.taskInfo.status = 2;
                            sr = manager.taskPool.finish(session.taskInfo);
                            if (manager.tasks.containsKey(taskId)) {
                                manager.tasks.remove(taskId);
                            }
                            finished = true;
                        }
                        break;
                    }
                    // Only the terminal states 2 and 4 notify the listener and finish the session.
                    if (finished) {
                        if (manager.listener != null && result != null) {
                            manager.listener.onResult(result);
                        }
                        session.finish();//停止此任务的检测
                    }
                    if (sr != null && sr.needsRefresh) {
                        manager.refreshTasks(taskId);
                    }
                } else {// 其它SDK抢占了执行者

                    // 6.1停止此任务
                    session.worker.interrupt();
                    manager.log(
                            "TaskDispatchManage",
                            String.format(
                                    "\u4e3b\u52a8\u68c0\u6d4b\u6d41\u7a0b-->\u3010%s\u3011\u6267\u884c\u8005:\u3010%s\u3011\u4e3b\u52a8\u6267\u884c\u4efb\u52a1\u65f6\u88abSDK-%s\u5305\u62a2\u5360,\u505c\u6b62\u539f\u4efb\u52a1\uff0c\u8f6c\u88ab\u52a8\u68c0\u6d4b\u6d41\u7a0b",
                                    "" + session.taskInfo.taskId, "" + processId,
                                    "" + record.owner));
                    // The session adopts the pool record, new owner included, so the passive
                    // checker compares against it; schedulePassiveCheck then sets a passive
                    // schedule with a 20 s delay, or 240 s when span is -1.
                    session.taskInfo = record;
                    // 6.2转为被动检测流程（启动被动流程）
                    manager.schedulePassiveCheck(session);
                }
            } catch (Exception ex) {
                if(ex != null) {
                    ex.printStackTrace();
                }
                // Exceptions are reported and swallowed, so the caller gets the current hasMore
                // instead of an exception.
                LogReporter.getInstance().reportException(ex);
            }
        }
        return hasMore;
    }
}
