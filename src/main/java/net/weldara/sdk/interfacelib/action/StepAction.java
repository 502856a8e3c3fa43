package net.weldara.sdk.interfacelib.action;

import net.weldara.sdk.interfacelib.task.ActionResult;

/**
 * A worker the dispatcher runs. execute(code) runs a step: 0 start as executor, 1 start as
 * watcher (another SDK executes), 2 take over from another SDK. Preemptive tasks are registered in
 * the shared task pool so only one SDK executes them; timed ones have a known start time.
 */
public interface StepAction {

    String getTaskId();

    int getType();

    String getSource();

    long getSpan();

    int getMode();

    long getStartTime();

    boolean isPreemptive();

    boolean isTimed();

    boolean isUniqueType();

    int getUniqueValue();

    void execute(int actionCode);

    /** The current outcome, or null while there is none to report. */
    ActionResult pollResult();

    /** Stops the work early and reports its outcome. */
    ActionResult interrupt();

    void stop();
}
