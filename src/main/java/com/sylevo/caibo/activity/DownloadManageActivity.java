/*
 * Lists the APK files found in the app's download directory and lets the user install one by
 * tapping it. onCreate scans the directory with listApkFiles, turns each readable archive into a
 * DownloadItemHolder through buildApkInfos, and hands the list to a DownloadListAdapter. apkInfos
 * must be filled before the click listener is attached, since the click handler reads it by
 * position. A tap may first start CheckInstallService with the file's message code, and it then
 * opens the system package installer on the file. The network callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylevo.caibo.service.CheckInstallService;
import com.sylevo.caibowin.R;
import com.zentarex.common.DateFormatter;

import java.io.File;
import java.util.ArrayList;

/**
 * 下载个管理中心
 */
public class DownloadManageActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	DownloadListAdapter adapter;
	/**
	 * Filled once in onCreate; onItemClick reads it by the clicked position.
	 */
	ArrayList<DownloadItemHolder> apkInfos = new ArrayList<DownloadItemHolder>();
	ListView listView;
	public static String downloadPath = "/sdcard/sylevo/caibo/download/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manage_download);
		getRightButton().setVisibility(View.GONE);
		setTitle(R.string.application_title);
		setTitleLeftButton((byte) 0, R.string.back, imageClickListener);
		listView = (ListView) findViewById(R.id.download_listview);
		apkInfos = buildApkInfos(this, listApkFiles());
		adapter = new DownloadListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		layoutInflater = LayoutInflater.from(this);
	}

	/**
	 * Returns the full paths of files directly inside the directory from
	 * DateFormatter.getDownloadPath(). A missing directory, a plain file at that path or an
	 * unreadable listing (listFiles returning null) each give an empty list.
	 */
	private ArrayList<String> listApkFiles() {
		ArrayList<String> list = new ArrayList<String>();
		File file = new File(DateFormatter.getDownloadPath());
		if (file.exists() && file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (File f : files) {
					// The match is a case-sensitive suffix test on the whole path, so "a.apk" is
					// kept while "a.APK" is not.
					if (f.getPath().endsWith("apk")) {
						list.add(f.getPath());
					}
				}
			}
		}
		return list;
	}

	/**
	 * Parses each path as an archive with PackageManager.getPackageArchiveInfo. A path it cannot
	 * parse gives null and is dropped, so the result can be shorter than the input. Each kept
	 * entry carries the app's icon and label, its package name in filePath, the full path in
	 * downloadUrl and the bare file name in fileName.
	 */
	public ArrayList<DownloadItemHolder> buildApkInfos(Context context,
			ArrayList<String> list) {
		PackageManager pm = context.getPackageManager();
		ArrayList<DownloadItemHolder> holders = new ArrayList<DownloadItemHolder>();
		for (int i = 0; i < list.size(); i++) {
			PackageInfo pInfo = pm.getPackageArchiveInfo(list.get(i),
					PackageManager.GET_ACTIVITIES);
			if (pInfo != null) {
				ApplicationInfo appInfo = pInfo.applicationInfo;
				DownloadItemHolder holder = new DownloadItemHolder(this);
				holder.icon = pm.getApplicationIcon(appInfo);
				holder.appName = pm.getApplicationLabel(appInfo).toString();
				holder.filePath = appInfo.packageName;
				holder.downloadUrl = list.get(i);
				holder.fileName = new File(holder.downloadUrl).getName();
				holders.add(holder);
			}
		}
		return holders;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The message code is looked up by file name. The service starts when settings hold a
		// value under that file name or when this code is "1".
		String code = DateFormatter.getMsgCode(apkInfos
				.get(position).fileName);
		if(AppSettings.getOptionalString(DownloadManageActivity.this, apkInfos.get(position).fileName)!=null || code!=null&&"1".equals(code)){
			Intent intent = new Intent(DownloadManageActivity.this, CheckInstallService.class);
			intent.putExtra("fileName",apkInfos.get(position).fileName);
			// A non-empty stored value wins, and a null or empty one falls back to the
			// DateFormatter code. For example, a stored "" with code "1" sends "1".
			String msgCode =AppSettings.getOptionalString(DownloadManageActivity.this, apkInfos.get(position).fileName);
			if(msgCode==null || msgCode.length()==0){
				msgCode = DateFormatter.getMsgCode(apkInfos
						.get(position).fileName);
			}
			intent.putExtra("msg_code", msgCode);
			startService(intent);
		}
		DownloadItemHolder holder = apkInfos.get(position);
		// Runs for every tap, whether or not the service was started. The new-task flag and the
		// package-archive MIME type route the file URI to the installer.
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(new File(holder.downloadUrl));
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
	}

	@Override
	public void NeedResend(int serviceId, Message msg) {
	}

	@Override
	public void ResponseError(int nWhat, Message msg, boolean bIsNetError) {
	}

	@Override
	public void ResponseSuccess(int what, Message msg) {
	}

}
