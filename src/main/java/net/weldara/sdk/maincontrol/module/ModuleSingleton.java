/*
 * Holds one static instance, created when the class loads, and a listener field that starts as
 * null.
 */
package net.weldara.sdk.maincontrol.module;

import net.weldara.sdk.callback.ModuleCallback;

/**
 * 模块单例
 *
 */
public class ModuleSingleton implements ModuleCallback{
	
    static ModuleSingleton instance = new ModuleSingleton();
	private net.weldara.sdk.callback.Listener listener = null;

}
