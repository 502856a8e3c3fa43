package net.weldara.sdk.callback;

/**
 * Marks a module singleton that the SDK calls back.
 */
public interface ModuleCallback {
}
