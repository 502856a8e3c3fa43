package net.weldara.sdk.maincontrol.control;

/**
 * The owner of a dispatcher, told when the pool's records were refreshed.
 */
public interface TaskController {

    void refresh();
}
