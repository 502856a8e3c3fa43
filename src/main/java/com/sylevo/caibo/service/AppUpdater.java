/*
 * Checks a server for a newer app version, shows the matching dialog, downloads the package over
 * HTTP with range-based resume and retries, then opens the system installer. startUpdateCheck or
 * startSilentCheck stores the context and mode flags and sends the version query with this object
 * as the callback. handleMessage reads the reply (what 0, an UpdateVersonInfo in obj) and shows
 * the optional, forced or up-to-date dialog. It also relays hasUpdate through forwardHandler to
 * uiHandler. Accepting a dialog starts a download thread, whose progress (36865) and failure
 * (36866) messages come back to handleMessage; on success it posts InstallRunnable. The started
 * flag blocks a second check until handleMessage processes a message.
 */
package com.sylevo.caibo.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.ErrorMessageMapper;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibo.activity.AppSettings;
import com.sylevo.caibo.db.UpdateVersonInfo;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.net.HttpConnection;
import com.zentarex.common.util.log.Logger;
import com.zentarex.common.net.util.NetworkUtil;
import com.zentarex.control.AlarmDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

/**
 * 应用更新
 * 
 */
public class AppUpdater extends MessageHandler {
	/**
	 * Created lazily by getInstance and reused for every check, so all fields below carry over
	 * between checks.
	 */
	static AppUpdater instance;
	ActionCallback listener;
	/**
	 * Set only by startUpdateCheck and cleared once the up-to-date dialog appears;
	 * startSilentCheck leaves it untouched.
	 */
	public static boolean checking = false;
	/**
	 * Recomputed on each version reply and relayed to uiHandler as the message object.
	 */
	public static boolean hasUpdate = false;

	AlarmDialog dialog;
	ProgressDialog progressDialog;
	/**
	 * installApk does nothing while this is null.
	 */
	String apkPath;

	boolean forceUpdate;
	/**
	 * Set by the progress dialog's cancel listener, by a failed resume or by a short read;
	 * download loops test it on each pass and skip the install when it is set.
	 */
	boolean downloadCancelled;
	/**
	 * Cleared in handleMessage on any message processed while the activity is alive, which lets
	 * the next check start.
	 */
	boolean started = false;
	boolean silentMode;
	/**
	 * Once true, DialogCallback ignores action 0, so confirming the up-to-date dialog never starts
	 * a download.
	 */
	boolean upToDate = false;

	Handler forwardHandler; // 将消息转发给UI
	Handler uiHandler;

	com.zentarex.control.DialogCallback dialogCallback;
	Context context;

	/**
	 * The no-argument Handler constructors bind both handlers to the Looper of the thread that
	 * first calls getInstance.
	 */
	private AppUpdater() {
		forwardHandler = new ForwardHandler(this);
		uiHandler = new UiHandler(this);
		dialogCallback = new DialogCallback(this);
	}

	public static AppUpdater getInstance() {
		if (instance == null) {
			instance = new AppUpdater();
		}
		return instance;
	}

	/**
	 * Builds "bytes=from-" and appends the end only when it exceeds from, for example 256000 and
	 * 512000 give "bytes=256000-512000". It re-executes the same connection up to three times,
	 * sleeping 5 s after a non-200/206 code or an exception. After the third miss it posts the
	 * failure message and returns null, so callers need not post it again.
	 */
	private HttpConnection openRangeRequest(String url, long fromPos, long endPos) {
		int retryTime = 0;
		HttpConnection response = NetworkUtil.createConnection(url, "GET");
		String rangeValue = "bytes=" + fromPos + "-";
		if (endPos > fromPos) {
			rangeValue += endPos;
		}
		response.setHeader("RANGE", rangeValue);
		while (retryTime < 3) {
			Logger.debug("UpdateService", "------------Request-Range count:" + retryTime + "---------");
			try {
				int responseCode = response.execute();
				if (responseCode == 200 || responseCode == 206) {
					return response;
				}
				Thread.sleep(5000);
			} catch (Exception e) {
				try {
					Thread.sleep(5000);
				} catch (Exception e1) {
				}
			}
			retryTime++;
		}
		sendMessage(Message.obtain(this, 36866));// 提示下载失败
		return null;
	}

	/**
	 * Lists the current version, the new version when known, and one line per update note; the
	 * dialog also gets a later-update button.
	 */
	private void showOptionalUpdateDialog(UpdateVersonInfo updateInfo, String path) {
		String appVersion = CaiboApp.getInstance().getVersionName();
		StringBuffer msg = new StringBuffer();
		msg.append("当前版本:").append(appVersion);
		if (updateInfo.getVerson() != null) {
			msg.append(", 发现新版本:").append(updateInfo.getVerson());
		} else
			msg.append(", 发现有新版本");
		msg.append(", 是否更新?\n");
		for (int i = 0; i < updateInfo.getUpdateinfo().size(); i++) {
			msg.append(updateInfo.getUpdateinfo().get(i) + "\n");
		}

		// context must be an Activity; nothing is shown once it is finishing.
		if (!((Activity) context).isFinishing()) {
			dialog = new AlarmDialog(context, 4, dialogCallback, "软件更新", msg.toString(), path, "立即更新", "稍后更新");
			dialog.show();
			if (listener != null) {
				listener.onAction(291);
			}
		}
	}

	/**
	 * Same text as the optional dialog, but with no later button and not cancelable, so the user
	 * can only accept.
	 */
	private void showForcedUpdateDialog(UpdateVersonInfo updateInfo, String path) {
		if (!((Activity) context).isFinishing()) {
			String appVersion = CaiboApp.getInstance().getVersionName();
			StringBuffer msg = new StringBuffer();
			msg.append("当前版本:").append(appVersion);
			if (updateInfo.getVerson() != null)
				msg.append(", 发现新版本:").append(updateInfo.getVerson());
			else
				msg.append(", 发现有新版本");
			msg.append(", 请更新。\n");
			for (int i = 0; i < updateInfo.getUpdateinfo().size(); i++) {
				msg.append(updateInfo.getUpdateinfo().get(i) + "\n");
			}
			dialog = new AlarmDialog(context, 3, dialogCallback, "软件更新", msg.toString(), path);
			dialog.setCancelable(false);
			dialog.show();
			if (listener != null) {
				listener.onAction(291);
			}
		}
	}

	private void showLatestVersionDialog() {
		if (!((Activity) context).isFinishing()) {
			String appVersion = CaiboApp.getInstance().getVersionName();
			// handleMessage sets silentMode just before calling this, so the dialog appears only
			// when checking is still true from startUpdateCheck.
			if (silentMode && checking) {
				StringBuffer msg = new StringBuffer().append("当前版本:").append(appVersion).append(",\n已是最新版,无需更新!");
				upToDate = true;
				dialog = new AlarmDialog(context, 2, dialogCallback, "软件更新", msg.toString());
				dialog.show();
				checking = false;
			}
			if (listener != null) {
				listener.onAction(291);
			}
		}
	}

	/**
	 * 开始更新检查
	 */
	public void startUpdateCheck(ActionCallback callback, boolean forceUpdate, Context context) {
		// Updated even when a check is already running, so later dialogs attach to the newest
		// screen.
		this.context = context;
		if (!started) {
			this.forceUpdate = forceUpdate;
			this.listener = callback;
			silentMode = false;
			started = true;
			upToDate = false;
			checking = true;
			String version = CaiboApp.getInstance().getVersionName();
			String appId = CaiboApp.getInstance().getAppId();
			RequestSender.getInstance().sendTextPairAlt((RequestCallback) this, version, appId);
		}
	}

	/**
	 * Clears any earlier cancel before the thread starts; otherwise a previous cancel would stop
	 * the new download at once.
	 */
	void startDownload(String url) {
		downloadCancelled = false;
		AppUpdateDownloadThread t = new AppUpdateDownloadThread(this, url);
		t.start();
	}

	/**
	 * Streams the whole file from one GET. If a read throws, it reopens from the current byte
	 * count and keeps writing to the same file. It ends at the reported length, at end of stream,
	 * or on cancel.
	 */
	void downloadFullFile(String url, File file) {
		long endSize = 0l;
		FileOutputStream fos = null;
		// 构造URL
		HttpConnection response = NetworkUtil.createConnection(url, "GET");
		try {
			int responseCode = response.execute();
			Logger.debug("UpdateService", "------------first request code:" + responseCode + "---------");
			if (responseCode == 200 || responseCode == 206) {
				endSize = response.getContentLength();
				InputStream is = response.getInputStream();
				fos = null;
				if (is != null) {
					Logger.debug("UpdateService", "------------file size :" + endSize + "---------");
					fos = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int ch = 0;
					long count = 0;
					// The body runs only while the reported length is positive.
					while (count < endSize && !downloadCancelled) {
						try {
							ch = is.read(buffer);
							Logger.debug("UpdateService", "------------ch size :" + ch + "---------");
							if (ch == -1) {
								break;
							}
						} catch (IOException ex) {
							ex.printStackTrace();
							Logger.debug("UpdateService", "------------Request-Range:" + count + "---------");
							try {
								is.close();
							} catch (Exception e) {
							}
							// Resumes from the bytes already written, for example count 300000 of
							// 1000000 requests "bytes=300000-1000000".
							response = openRangeRequest(url, count, endSize);
							if (response == null) {
								downloadCancelled = true;
								is = null;
								break;
							} else {
								is = response.getInputStream();
								ch = 0;
								continue;
							}
						}
						if (ch > 0) {

							fos.write(buffer, 0, ch);
							count += ch;
							// Percent of the reported length, for example 512000 of 2048000 gives
							// 25, posted in arg1.
							int temp = Math.abs((int) ((100 * count) / endSize));
							sendMessage(Message.obtain(this, 36865, temp, -1));// 下载进度
						}
					}
					if (is != null) {
						is.close();
					}
					// Ending early without a cancel counts as a failure, which also suppresses the
					// install below.
					if (!downloadCancelled && count != endSize) {
						downloadCancelled = true;
						progressDialog.cancel();
						Toast.makeText(context, "下载失败，请重新下载", Toast.LENGTH_SHORT).show();
					}
				}
				if (fos != null) {
					fos.flush();
					fos.close();
				}
				if (!downloadCancelled) {
					onDownloadFinished();
				}
			} else {
				sendMessage(Message.obtain(this, 36866));// 提示下载失败
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			sendMessage(Message.obtain(this, 36866));// 提示下载失败
		} catch (IOException e) {
			e.printStackTrace();
			Logger.debug("UpdateService", e.toString());
			sendMessage(Message.obtain(this, 36866));// 提示下载失败
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Routes the forwarded result to the caller's handler. It sets no listener and leaves checking
	 * untouched, so the up-to-date dialog stays hidden.
	 */
	public void startSilentCheck(boolean silent, Handler uiHandler, Context context) {
		this.context = context;
		if (!started) {
			silentMode = silent;
			forceUpdate = false;
			this.uiHandler = uiHandler;
			started = true;
			upToDate = false;
			String version = CaiboApp.getInstance().getVersionName();
			String appId = CaiboApp.getInstance().getAppId();
			RequestSender.getInstance().sendTextPairAlt((RequestCallback) this, version, appId);
		}

	}

	/**
	 * Posting moves the dialog close and the install start onto this handler's thread, away from
	 * the download thread.
	 */
	void onDownloadFinished() {
		post(new InstallRunnable(this));
	}

	/**
	 * Downloads in ranges of at most 256000 bytes, starting with bytes 0-256000. It reads the
	 * total size from the text after the last "/" in Content-Range, for example "bytes
	 * 0-256000/1048576" gives 1048576, and falls back to the content length. Each time a stream
	 * ends before that total, it requests the next range from the bytes already written.
	 */
	void downloadInChunks(String url, File file) {
		long startSize = 0;
		long endSize = 256000;
		int responseCode;

		HttpConnection response = openRangeRequest(url, startSize, endSize);
		if (response == null) {
			return;
		}

		responseCode = response.getResponseCode();
		if (responseCode != 206 && responseCode != 200) {
			return;
		}

		FileOutputStream fos = null;
		try {
			String s = response.getHeader("Content-Range");
			// A non-numeric or out-of-int-range total throws, which the catch below turns into the
			// failure message.
			long fileSize = s != null ? Integer.valueOf(s.substring(s.lastIndexOf("/") + 1)).intValue() : response.getContentLength();

			InputStream is = response.getInputStream();
			fos = new FileOutputStream(file);
			byte buffer[] = new byte[1024];
			int len = 0;
			long totalLen = 0;
			while (totalLen < fileSize) {
				if (downloadCancelled) {
					break;
				}
				try {
					len = is.read(buffer);
				} catch (Exception ex) {
					len = -1;
				}
				if (len > 0) {
					fos.write(buffer, 0, len);
					totalLen += len;
					int temp = Math.abs((int) ((100 * totalLen) / fileSize));
					sendMessage(Message.obtain(this, 36865, temp, -1));// 下载进度
				} else if (len == -1) {
					if (totalLen < fileSize) {
						is.close();
						// 每次最多续传256000字节
						startSize = totalLen;
						endSize = startSize + (fileSize - totalLen > 256000 ? 256000 : fileSize - totalLen);
						response = openRangeRequest(url, startSize, endSize);
						if (response != null) {
							is = response.getInputStream();
						} else {
							downloadCancelled = true;
							// The failure message has already been posted by openRangeRequest;
							// finally still closes the file.
							return;
						}

					}
				}
			}
			if (is != null) {
				is.close();
			}
			if (fos != null) {
				fos.flush();
				fos.close();
			}
			if (!downloadCancelled) {
				onDownloadFinished();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Logger.debug("UpdateService", ex.toString());
			sendMessage(Message.obtain(this, 36866));// 提示下载失败
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}

	}

	void installApk() {
		if (apkPath != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}

	/**
	 * what 36865 updates the progress text from arg1, 36866 closes the progress dialog with a
	 * toast, and 0 is the version reply.
	 */
	@Override
	public void handleMessage(Message msg) {
		if (!((Activity) context).isFinishing()) {
			started = false;
			// When this setting is false, the version comparison below is bypassed and eligible
			// dialogs show every time.
			boolean changeurl = AppSettings.getSettingBooleanWithDefault(context, "notupdate", false);
			if (msg.what == 36865) {
				progressDialog.setMessage("已下载 " + msg.arg1 + "%");
			} else if (msg.what == 36866) {
				progressDialog.cancel();
				Toast.makeText(context, "更新包下载失败", Toast.LENGTH_SHORT).show();
			}
			else if (msg.what == 0) {
				UpdateVersonInfo info;
				info = (UpdateVersonInfo) msg.obj;
				String network = info.update_type;// 更新网络类型
				// Comma-separated network types that allow the automatic prompt, for example
				// "wifi,4g" allows a network type of "wifi".
				String updType[] = network.split(",");
				List<String> upeNetWork = new ArrayList<String>();
				upeNetWork.addAll(Arrays.asList(updType));
				String net = CaiboApp.getInstance().getNetworkType();// 获取网络环境
				String version = info.getVerson();

				// Last server version recorded. It defaults to "0" and is overwritten after every
				// reply, so with the setting on, a version prompts once.
				String prever = AppSettings.getSettingString(context, "NEWVERSION", "0");

				// "1" is optional. A caller-requested check shows the dialog unconditionally once.
				// Otherwise it needs an allowed network, popup "1", and a newer version or the
				// setting off.
				if (info.IsUpdate().equals("1")) {
					hasUpdate = true;
					if (forceUpdate) {
						// 提示可更新
						showOptionalUpdateDialog(info, info.Url);
						forceUpdate = false;
					} else {
						if ((upeNetWork.contains(net))) {
							if (info.popup.equals("1") && (isNewerVersion(prever, version) || !changeurl))
								showOptionalUpdateDialog(info, info.Url);
						}
					}

				} else if (info.IsUpdate().equals("2")) {
					// 询问是否更新
					hasUpdate = true;
					// "2" shows the non-cancelable dialog whenever a network is available; without
					// one it falls back to the optional dialog rules.
					if (NetworkUtil.isNetworkAvailable(context)) {
						// 必须提示更新
						showForcedUpdateDialog(info, info.Url);
					} else {
						if (silentMode) {
							// In silent mode this branch requires popup to be anything but "1".
							if (!info.popup.equals("1") && (isNewerVersion(prever, version) || !changeurl))// 提示升级
								showOptionalUpdateDialog(info, info.Url);
						} else {
							if (isNewerVersion(prever, version) || !changeurl)
								showOptionalUpdateDialog(info, info.Url);
						}

					}
				} else {
					hasUpdate = false;
					if (!silentMode) {
						// "0" means up to date. Other values show a toast only when the mapper
						// returns a nonzero resource.
						if (info.IsUpdate().equals("0")) { // 已是最新版
							silentMode = true;
							showLatestVersionDialog();

						} else {
							int messageId = ErrorMessageMapper.getErrorMessageRes(msg.what);
							if (messageId != 0 && context != null) {
								Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
				// The Boolean is re-sent by ForwardHandler to uiHandler as what 2.
				Message message = forwardHandler.obtainMessage(1, hasUpdate);
				forwardHandler.sendMessage(message);

				AppSettings.setSettingString(context, "NEWVERSION", version);
			}
		}
	}

	/**
	 * Compares dotted parts numerically, treating missing or non-numeric parts as 0. For example
	 * "1.2.9" against "1.10" compares 2 with 10 and returns true, while "1.0" against "1" is equal
	 * and returns false.
	 */
	private static boolean isNewerVersion(String oldVersion, String newVersion) {
		String[] a = oldVersion.split("\\.");
		String[] b = newVersion.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = versionPart(a, i);
			int y = versionPart(b, i);
			if (x != y) {
				return x < y;
			}
		}
		return false;
	}

	private static int versionPart(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

}
