package net.weldara.sdk.interfacelib.component;

/**
 * A component of the main control that modules reach through IComponentHolder.
 */
public interface IActionRegistry {
}
