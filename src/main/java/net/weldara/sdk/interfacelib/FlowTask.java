package net.weldara.sdk.interfacelib;

/**
 * Something the main control holds: finish() ends its work, release() lets go of what it holds.
 */
public interface FlowTask {

    default void finish() {
        release();
    }

    default void release() {
    }
}
