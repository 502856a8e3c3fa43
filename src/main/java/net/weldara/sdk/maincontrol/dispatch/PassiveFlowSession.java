/*
 * Holds one passively watched task: its StepAction, the PoolTask snapshot and a repeating
 * CancelableTask run on its own single-thread scheduler. setSchedule swaps the timer and restarts
 * the executor, and finish clears the timer and stops the worker.
 */
package net.weldara.sdk.maincontrol.dispatch;

import android.text.TextUtils;

import net.weldara.sdk.SdkCore;
import net.weldara.sdk.interfacelib.FlowTask;
import net.weldara.sdk.interfacelib.action.StepAction;
import net.weldara.sdk.maincontrol.model.PoolTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PassiveFlowSession implements FlowTask {
	ScheduledExecutorService executor;
	CancelableTask schedule;
	public long startTime;
	public StepAction worker;
	public PoolTask taskInfo;
		
	final TaskDispatchManager dispatcher;
		
	public PassiveFlowSession(TaskDispatchManager dispatchManage) {
		this.dispatcher = dispatchManage;
	}

	@Override
	public void finish() {
		setSchedule(null);
		if (worker != null) {
			worker.stop();
			taskInfo = null;
		}
	}
	public void setSchedule(CancelableTask timer){
		// A different timer replaces the old one: the executor is shut down first and the old task
		// cancelled; passing the same timer again skips this and only restarts the executor.
		if(this.schedule!=null && this.schedule!=timer){
			shutdownExecutor();
			if(this.schedule!=null){
				this.schedule.cancel();
			}
		}
		this.schedule=timer;
		startExecutor();
	}
	/**
	 * 任务执行者是本SDK内的任务控制器
	 */
	public boolean isTaskOwner(){
		if(taskInfo!=null && TextUtils.equals(SdkCore.getInstance().runtime.getProcessId(), taskInfo.owner)){
			return true;
		}
		return false;
	}
	public void shutdownExecutor(){
		try{
			if(executor!=null && !executor.isShutdown()){
				executor.shutdown();
				executor=null;
			}
		}catch(Exception e){
			if (e != null)e.printStackTrace();
		}
	}
	public void startExecutor(){
		if(schedule == null) return;
		try{			
			shutdownExecutor();
			if(schedule!=null){
				// Each start builds a fresh single-thread pool after shutting down the previous
				// one; the timer first runs after one interval, then again interval milliseconds
				// after each run ends.
				executor = Executors.newScheduledThreadPool(1);
				if(schedule!=null){
					executor.scheduleWithFixedDelay(schedule, schedule.interval, schedule.interval,   
				            TimeUnit.MILLISECONDS);
				}
			}
		}catch(Exception e){
			if (e != null)e.printStackTrace();
		}
	}
}
