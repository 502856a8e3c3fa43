/*
 * Asks the ConfigManager to request a config upgrade and reports any exception. It then stops the
 * manager's scheduler if the manager has been marked stopped, so a pending run ends the timer
 * after stop.
 */
package net.weldara.sdk.maincontrol.module;

import net.weldara.sdk.SdkCore;

/**
 * 说明:请求配置文件，已停止时关闭定时器
 */
class ConfigLoadTask implements Runnable {

	final ConfigManager controller;

	ConfigLoadTask(ConfigManager controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		try {
			controller.requestFileUpgrade();
		} catch (Exception e) {
			SdkCore.getInstance().errors.reportException(e);
			if (e != null) {
				e.printStackTrace();
			}
			System.out.println("exception...");
		}
		if (controller.stopped) {
			controller.stopScheduler();
		}
	}
}
