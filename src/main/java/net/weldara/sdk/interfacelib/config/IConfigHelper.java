package net.weldara.sdk.interfacelib.config;

/**
 * The configuration component that modules reach through IComponentHolder.
 */
public interface IConfigHelper {
}
