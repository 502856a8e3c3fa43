package net.weldara.sdk.interfacelib.component;

import net.weldara.sdk.interfacelib.config.IConfigHelper;

/**
 * Where modules find the main control's components.
 */
public interface IComponentHolder {

    ISourceHandler getSourceHandler();

    IConfigHelper getConfigHelper();

    IActionRegistry getRegistry();

    IReceiver getReceiver();
}
