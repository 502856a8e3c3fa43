package net.weldara.sdk.maincontrol.control;

import net.weldara.sdk.maincontrol.dispatch.PassiveFlowSession;

/**
 * One periodic check of a dispatched task; true when the task goes on.
 */
public interface TaskChecker {

    boolean check(PassiveFlowSession session);
}
