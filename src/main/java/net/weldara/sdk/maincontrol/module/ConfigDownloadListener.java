/*
 * Handles download events for the configuration archive tagged CONFIG_DOWN_TAG and ignores every
 * other tag. On completion it unpacks the first archive entry, gets the config string from the
 * native RequestHelper and parses it through the owning ConfigManager. When parsing gives null it
 * reports a failure. Otherwise it compares the string with the one stored in the first TaskRecord
 * for this package and writes a record when the two differ or no record exists. After a write it
 * reports success with the manager's config version and passes the manager's tasks to the
 * manager's listener.
 */
package net.weldara.sdk.maincontrol.module;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.weldara.android.download.listener.DownloadListener;
import net.weldara.android.ndk.RequestHelper;
import net.weldara.android.util.FileUtils;
import net.weldara.android.util.ZipUtils;
import net.weldara.log.Logger;
import net.weldara.sdk.SdkCore;
import net.weldara.sdk.maincontrol.model.TaskRecord;

/**
 * 说明:配置文件下载监听器
 */
class ConfigDownloadListener implements DownloadListener {

	final ConfigManager controller;

	ConfigDownloadListener(ConfigManager controller) {
		this.controller = controller;
	}
	
	@Override
	public void onStart(String tag, String info) {
		
	}

	/**
	 * 说明:下载配置文件成功时被调用，解压并解析配置文件后更新数据库
	 */
	@Override
	public void onComplete(String dataId, String savePath, String url) {
		if (dataId.equals("CONFIG_DOWN_TAG")) {
			Logger.getInstance().debug("ConfigManage", "下载配置文件成功，准备解压缩！");
			try {
				// Only the first extracted path is used. If the returned list is empty, get(0)
				// throws IndexOutOfBoundsException, and the catch below reports it.
				List<String> unzipFile = ZipUtils.extractFirstEntry(new File(savePath), true);// 解压第一个压缩包
				String configStr = RequestHelper.loadConfig(unzipFile.get(0));
				Logger.getInstance().debug("ConfigManage", "NDK层返回的Json数据：" + configStr);
				ModuleGroup module = controller.parseConfig(configStr, controller.context.getPackageName());
				if (module == null) {
					// A parse failure reports error 10021 and an upgrade failure with status "2"
					// and an empty version. Deleting the downloaded files happens only in the else
					// branch.
					SdkCore.getInstance().errors.reportError(10021, "转换配置Json到对象出错");
					Logger.getInstance().debug("ConfigManage", "反序列化失败：" + configStr);
					controller.reportFileUpgrade(ConfigManager.STATUS_FAILURE, "", "2", "已经获取配置文件成功，但是反序列失败！！字符串为："
							+ configStr);
				} else {// 取出与公共对比的application的配置文件出来供服务器更新之用
					ArrayList<ModuleGroup> list = new ArrayList<ModuleGroup>();
					// 配置文件更新到数据库中
					List<TaskRecord> mgList = SdkCore.getInstance().dbHelper.query(TaskRecord.class,
							"sdkPackageName='" + controller.context.getPackageName() + "'");
					// The stored record keeps the whole config string in MobileId and the package
					// name in TaskId, so change detection is a plain text comparison. A null or
					// empty query result goes to the insert branch.
					if (mgList != null && !mgList.isEmpty()) {
						// 取出服务器更新的配置文件对应的TaskRecord
						String configStrOld = mgList.get(0).getMobileId();
						// TextUtils.equals treats two nulls as equal. When the text matches,
						// nothing is written, reported or sent to the listener, but the files
						// below are still deleted.
						if (!TextUtils.equals(configStr, configStrOld)) {
							TaskRecord taskRecord = new TaskRecord();
							taskRecord.setMobileId(configStr);
							taskRecord.setTaskId(controller.context.getPackageName());
							taskRecord.setName(controller.config.getName());
							// Every row matching this package is deleted before the new record is
							// inserted, so the new row replaces the old ones instead of sitting
							// beside them.
							SdkCore.getInstance()
									.dbHelper
									.delete(TaskRecord.class,
											"sdkPackageName='" + controller.context.getPackageName() + "'");
							Logger.getInstance().debug("ConfigManage",
									new StringBuilder(String.valueOf(controller.context.getPackageName())).append("数据库中该数据与服务器不一样，删除旧数据！")
											.toString());
							SdkCore.getInstance().dbHelper.insert(taskRecord);
							Logger.getInstance().debug("ConfigManage",
									new StringBuilder(String.valueOf(controller.context.getPackageName()))
											.append("数据库中该数据与服务器不一样，插入新数据！").toString());
							// Status STATUS_NONE with code "0" marks a successful upgrade, as in
							// the insert branch below.
							controller.reportFileUpgrade(ConfigManager.STATUS_NONE, controller.config.getVersion(), "0",
									"升级配置文件成功，已更新配置文件");
							// The listener gets a new list filled from getTasks, so changes it
							// makes to the list don't alter the manager's own collection.
							list.addAll(controller.getTasks());
							if (controller.listener != null) {
								controller.listener.onConfigUpdated(list);
							}
						} else {// 服务器配置文件和数据库中的一样，do nothing
							Logger.getInstance()
									.debug("ConfigManage", "服务器配置文件和数据库中的一样，will do nothing");
						}
					} else {// 如果当前数据库为空，则插入数据库
						TaskRecord taskRecord = new TaskRecord();
						taskRecord.setMobileId(configStr);
						taskRecord.setTaskId(controller.context.getPackageName());
						taskRecord.setName(controller.config.getName());
						SdkCore.getInstance().dbHelper.insert(taskRecord);
						Logger.getInstance().debug("ConfigManage",
								new StringBuilder(String.valueOf(controller.context.getPackageName())).append("数据库中没有该数据，插入该数据！").toString());
						controller.reportFileUpgrade(ConfigManager.STATUS_NONE, controller.config.getVersion(), "0",
								"升级配置文件成功，已更新配置文件");
						list.addAll(controller.getTasks());
						if (controller.listener != null) {
							controller.listener.onConfigUpdated(list);
						}
					} // 如果当前数据库为空且已插入数据
					// 删除已经下载下来的配置文件和解压出的文件
					FileUtils.deleteFile(savePath);
					FileUtils.deleteFile(unzipFile.get(0));
				}
			} catch (Exception e) {
				SdkCore.getInstance().errors.reportException(e);
				if (e != null) {
					e.printStackTrace();
				}
			}
		}

	}

	@Override
	public void onProgress(String dataId,String url, long downloaded, long contentLength,
			float speed, String currentMonitorId) {
		if (dataId.equals("CONFIG_DOWN_TAG")) {
			Logger.getInstance().debug("ConfigManage", "配置文件总大小：" + contentLength + "当前下载：" + downloaded);
		}

	}

	@Override
	public void onError(String dataId, String url, String errorMsg, String monitorId) {
		// The error is handled only when dataId, errorMsg and monitorId are all non-null. If any
		// of them is null, the event is dropped without reporting.
		if(null != dataId && null != errorMsg && null != monitorId){
			if (dataId.equals("CONFIG_DOWN_TAG")) {
				SdkCore.getInstance().errors.reportError(10024, "下载配置文件失败，下载失败原因：" + errorMsg);
				Logger.getInstance().debug("ConfigManage", "下载配置文件失败，下载失败原因：" + errorMsg);
				// Code "1" marks a failed download, as opposed to "2" for a parse failure.
				controller.reportFileUpgrade(ConfigManager.STATUS_FAILURE, controller.config.getVersion(), "1", "获取配置文件成功，但是下载配置文件失败！下载失败原因："
						+ errorMsg);
			}
		}
	}
	
}
