package net.weldara.sdk.callback;

/**
 * A listener a module singleton holds.
 */
public interface Listener {
}
