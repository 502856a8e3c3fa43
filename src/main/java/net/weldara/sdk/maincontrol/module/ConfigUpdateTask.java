/*
 * Starts the given ConfigManager's scheduler, and does nothing else, each time it runs.
 */
package net.weldara.sdk.maincontrol.module;

class ConfigUpdateTask implements Runnable {
	final ConfigManager controller;

	ConfigUpdateTask(ConfigManager controller) {
		this.controller = controller;
	}

	@Override
	public void run() {// 启动定时器
		controller.startScheduler();
	}
}
