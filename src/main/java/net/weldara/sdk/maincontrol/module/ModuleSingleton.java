package net.weldara.sdk.maincontrol.module;

import net.weldara.sdk.callback.Callback2;

/**
 * 模块单例
 *
 */
public class ModuleSingleton implements Callback2{
	
    static ModuleSingleton instance = new ModuleSingleton();
	private net.weldara.sdk.callback.Listener listener = null;

}
