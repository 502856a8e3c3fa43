package net.weldara.sdk.interfacelib.task;

/**
 * Receives the outcomes of dispatched tasks.
 */
public interface TaskListener {

    void onResult(ActionResult result);
}
