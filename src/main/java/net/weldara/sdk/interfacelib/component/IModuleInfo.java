package net.weldara.sdk.interfacelib.component;

/**
 * A module listed in the SDK configuration.
 */
public interface IModuleInfo {

    String getName();

    String getVersion();

    boolean isForced();

    boolean isRequired();
}
