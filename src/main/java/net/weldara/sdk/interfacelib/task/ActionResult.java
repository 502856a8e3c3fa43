package net.weldara.sdk.interfacelib.task;

/**
 * A worker's outcome: state 1 running, 2 failed, 4 succeeded.
 */
public interface ActionResult {

    String getTaskId();

    int getState();

    void close();
}
