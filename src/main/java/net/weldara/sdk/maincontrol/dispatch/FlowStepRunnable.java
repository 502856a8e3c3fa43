/*
 * Runs one StepAction step: execute is called with the stored action code, and when closeAfter is
 * set the action is stopped after a normal run. Any exception is printed and reported, then stop
 * is attempted so a failed step does not leave the action running; a failure inside stop is
 * reported as well.
 */
package net.weldara.sdk.maincontrol.dispatch;

import net.weldara.sdk.SdkCore;
import net.weldara.sdk.interfacelib.action.StepAction;

class FlowStepRunnable implements Runnable {
	StepAction worker;
	int actionCode;
	final TaskDispatchManager owner;
	boolean closeAfter=false;
	public FlowStepRunnable(TaskDispatchManager dispatchManage,StepAction data,int actionCode) {
		owner = dispatchManage;
		closeAfter = false;
		worker = data;
		this.actionCode = actionCode;
	}
	public FlowStepRunnable(TaskDispatchManager dispatchManage,StepAction data,int actionCode,boolean close) {
		owner = dispatchManage;
		closeAfter = false;
		worker = data;
		this.actionCode = actionCode;
		closeAfter=close;
	}
	@Override
	public void run() {
		if(worker == null)return;
		try{
			worker.execute(actionCode);
			if(closeAfter){
				worker.stop();
			}
		}catch (Exception e) {
			if (e != null)e.printStackTrace();
			SdkCore.getInstance().errors.reportException(e);
			try{
				worker.stop();
			}catch (Exception e2) {
				if (e2 != null)e2.printStackTrace();
				SdkCore.getInstance().errors.reportException(e2);
			}
		}
	}
	
}
