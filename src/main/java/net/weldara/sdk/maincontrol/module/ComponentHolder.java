/*
 * Holds one reference each to the source handler, the action registry, the receiver and the config
 * helper, so other modules can fetch them through the IComponentHolder getters. Each setter
 * replaces the stored reference. A getter returns null until its setter has run, and again after
 * release.
 */
package net.weldara.sdk.maincontrol.module;

import net.weldara.sdk.interfacelib.FlowTask;
import net.weldara.sdk.interfacelib.component.IActionRegistry;
import net.weldara.sdk.interfacelib.component.IComponentHolder;
import net.weldara.sdk.interfacelib.component.IReceiver;
import net.weldara.sdk.interfacelib.component.ISourceHandler;
import net.weldara.sdk.interfacelib.config.IConfigHelper;

/**
 * 
 * 说明 ：组件容器，全部的组件都会保存在这个位置
 */
public class ComponentHolder implements FlowTask,IComponentHolder {
	
	ISourceHandler sourceHandler= null;
	IActionRegistry registry = null;
	IReceiver receiver = null;
	IConfigHelper helper = null;
	
	/**
	 * 设置相关组件用于调用其他模块
	 * @param registry
	 */
	public void  setRegistry(IActionRegistry registry) {
		this.registry = registry;
	}

	/**
	 * 设置相关组件用于其他模块调用
	 * @param receiver
	 */
	public void  setReceiver(IReceiver receiver) {
		this.receiver = receiver;
	}

	/**
	 *设置相关组件用于调用资源文件
	 * @param helper
	 */
	public void  setConfigHelper(IConfigHelper helper) {
		this.helper = helper;
	}

	@Override
	public void release() {
		// Release only drops the four references. It calls nothing on the held components, so
		// anything that must be freed in them has to be done by their owner.
		sourceHandler = null;
		helper = null;
		registry = null;
		receiver = null;
	}

	/**
	 * 设置相关组件用于获取模型文件
	 * @param sourceHandler
	 */
	public void setSourceHandler(ISourceHandler sourceHandler) {
		this.sourceHandler = sourceHandler;
	}

	@Override
	public ISourceHandler getSourceHandler() {
		return this.sourceHandler;
	}
	@Override
	public IConfigHelper getConfigHelper() {
		return this.helper;
	}
	
	@Override
	public IActionRegistry getRegistry() {
		return registry;
	}
	
	@Override
	public IReceiver getReceiver() {
		return receiver;
	}
}
