/*
 * Decides on each passive check whether this process keeps watching a task registered by another
 * SDK process, takes it over, or drops it. check compares the session's stored PoolTask with the
 * shared pool copy. A task that has vanished, ended or timed out finishes the session and is
 * removed from the manager's task map. A checkCount that has not moved lets this process claim the
 * task through submit and start active execution. A true result means passive checking should go
 * on; false means it ended, switched to active or failed.
 */
package net.weldara.sdk.maincontrol.dispatch;

import android.text.TextUtils;

import net.weldara.sdk.SdkCore;
import net.weldara.sdk.maincontrol.control.TaskChecker;
import net.weldara.sdk.maincontrol.model.PoolTask;
import net.weldara.sdk.maincontrol.model.SubmitResult;
import net.weldara.sdk.report.LogReporter;

/**
 * 功能:
 * 被动检测策略
 *
 */
class PassiveFlowChecker implements TaskChecker {
	final TaskDispatchManager owner;
	PassiveFlowChecker(TaskDispatchManager dispatchManage) {
		owner=dispatchManage;
	}

	@Override
	public boolean check(PassiveFlowSession okSession) {
		if(okSession==null)return false;
		boolean check = false;
		try {
			if(okSession.taskInfo==null)return false;
			String tkID = okSession.worker.getTaskId();
			String checkor = SdkCore.getInstance().runtime.getProcessId();

			PassiveFlowSession passiveFLow = owner.tasks.get(tkID);
			if (passiveFLow == null) {
				//打印日志
				owner.log("TaskDispatchManage",String.format("被动检测流程-->【%s】本地任务列表中无此任务数据,被动检测流程结束", ""+tkID));
				okSession.finish();
				return check;
			}

			PoolTask tki;
			// Unique-type tasks with a positive unique value are looked up by unique key, since
			// the pool entry may carry another task id; on takeover that id is rewritten to this
			// worker's id.
			boolean isUnique = okSession.worker.isUniqueType() && okSession.worker.getUniqueValue() > 0;
			if (isUnique) {
				tki = owner.taskPool.getByUniqueKey(okSession.taskInfo.uniqueKey);
			}else {
				tki = owner.taskPool.find(tkID);
			}

			if (tki == null) {
				//打印日志
				owner.log("TaskDispatchManage", String.format("被动检测流程-->【%s】在池中找不到任务数据,被动检测流程结束", "" + tkID));
				okSession.finish();
				owner.tasks.remove(tkID);
			}else if (tki.status != 0) {
				//打印日志
				owner.log("TaskDispatchManage", String.format("被动检测流程-->【%s】，任务已被其它SDK:%s结束处理，状态为：%s，被动检测流程结束", ""+tkID,tki.owner,tki.status));
				owner.tasks.remove(tkID);
				okSession.finish();
			}else if (!okSession.worker.isUniqueType() && okSession.taskInfo.span>0 && okSession.taskInfo.startTime + okSession.taskInfo.span < SdkCore.getInstance().runtime.getNowMillis()) {
				//打印日志
				owner.log("TaskDispatchManage", String.format("被动检测流程-->【%s】，任务已到超时时间。结束处理，状态为：%s，被动检测流程结束", ""+tkID,""+tkID,tki.owner,tki.status));
				owner.tasks.remove(tkID);
				okSession.finish();
			}else if (tki.checkCount <= passiveFLow.taskInfo.checkCount) {

				tki.owner = SdkCore.getInstance().runtime.getProcessId();
				tki.checkCount++;
				if(isUnique){
					tki.taskId = okSession.worker.getTaskId();
				}
				SubmitResult pr = owner.taskPool.submit(tki);
				if (pr.accepted) {
					// The claim won only if the stored owner is this process; the worker then runs
					// with action code 2 and active checking is scheduled, while check stays false
					// so passive checking stops.
					if (TextUtils.equals(pr.task.owner , tki.owner)) {
						okSession.taskInfo = tki;
						//打印日志
						owner.log("TaskDispatchManage", String.format("被动检测流程【%s】-->【%s】任务已被本SDK转主动执行，进入主动检测流程", ""+checkor,""+tkID));
						owner.executor.execute(new FlowStepRunnable(owner,okSession.worker,2));
						owner.scheduleActiveCheck(okSession);
					}else {
						passiveFLow.taskInfo = pr.task;
						check = true;
					}
				}else{
					if(pr.task!=null)passiveFLow.taskInfo = pr.task;
					check = true;
				}
				
			}else if(isUnique){
				String msg = String.format("被动检测流程(唯一型)-->任务ID:【%s】,登记者:【%s】被动检测【%s】值已更新，放弃本次任务", ""+tkID,""+tki.owner,tki.checkCount);
				owner.log("TaskDispatchManage", msg);
				if(LogReporter.getInstance()!=null)LogReporter.getInstance().reportError(10043,msg);
				owner.tasks.remove(tkID);
				okSession.finish();
			}else{
				owner.log("TaskDispatchManage", String.format("被动检测流程-->任务ID:【%s】,执行者:【%s】登记者:【%s】正常进行进行被动检测,当前检测次数:%s", ""+tkID,""+checkor,""+tki.owner,tki.checkCount));
				passiveFLow.taskInfo = tki;
				check = true;
			}
		} catch (Exception e) {
			if (e != null)
				e.printStackTrace();
			LogReporter.getInstance().reportException(e);
			check = false;
		}
		return check;
	}
}
