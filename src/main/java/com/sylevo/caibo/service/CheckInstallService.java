/*
 * Receives a downloaded package's file name and a message code, reads the archive to find its
 * package name, and starts a ProcessWatchThread for it. Each start request gets the next integer
 * key in pendingInstalls, and that key maps to a list of package name then message code. Any
 * failure, including a file name that resolves outside the download directory, stops the service.
 */
package com.sylevo.caibo.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.sylevo.caibo.activity.MessageHandler;
import com.zentarex.common.DateFormatter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 检查安装及 安装成功后,进程检查服务类
 */
public class CheckInstallService extends Service {

	String logTag = "CheckInstallService";

	public static long timeoutMillis = 2 * 60 * 1000;

	public static String downloadDir = "/sdcard/sylevo/caibo/download/";

	private int nextKey;

	private int maxRetries = 5;

	ConcurrentHashMap<Integer, ArrayList<String>> pendingInstalls = new ConcurrentHashMap<Integer, ArrayList<String>>();

	MessageHandler installListener = new CheckInstallHandler(this);

	public CheckInstallService() {
	}

	final String getClassName() {
		return this.getClass().getName();
	}

	/**
	 * Resolves both paths canonically and requires the file to lie inside the download directory,
	 * so a name such as "../x.apk" throws. The separator is appended to the base so a sibling
	 * directory that shares its prefix does not pass.
	 */
	private String resolveDownloadFile(String fileName) throws IOException {
		String base = DateFormatter.getDownloadPath();
		File file = new File(base + fileName);
		String basePath = new File(base).getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		if (fileName == null
				|| !file.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Invalid file name: " + fileName);
		}
		return file.getPath();
	}

	private void startInstallCheck(int key) {
		// Expects the list to hold the package name first and the message code second, the order
		// onStart stores them in.
		ArrayList<String> packInfo = pendingInstalls.get(key);
		String packageName = packInfo.get(0);
		String msgCode = packInfo.get(1);

		// 进程检测线程
		ProcessWatchThread thread = new ProcessWatchThread(this, msgCode,
				packageName, msgCode, key);
		thread.start();
	}

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	@Override
	public void onCreate() {

		// Keys restart at 0 each time the service is created, so a new instance reuses keys from 0
		// in a fresh map.
		nextKey = 0;

		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {

		try {

			ArrayList<String> installInfo = new ArrayList<String>();
			// getPackageArchiveInfo returns null when the file cannot be parsed as a package, and
			// the dereference below then throws into the catch, which stops the service.
			PackageInfo packageInfo = this
					.getPackageManager()
					.getPackageArchiveInfo(
							resolveDownloadFile(intent
									.getStringExtra("fileName")),
							PackageManager.GET_ACTIVITIES);
			installInfo.add(packageInfo.packageName);
			installInfo.add(intent.getStringExtra("msg_code"));

			pendingInstalls.put(nextKey, installInfo);

			startInstallCheck(nextKey);
			// Incremented only after the thread has started, so a failed request does not use up a
			// key.
			nextKey++;
			super.onStart(intent, startId);
		} catch (Exception e) {
			e.printStackTrace();
			stopSelf();
		}
	}

	@Override
	public ComponentName startService(Intent service) {
		return super.startService(service);
	}
}
