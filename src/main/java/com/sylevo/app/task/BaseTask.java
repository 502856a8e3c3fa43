/*
 * Decodes replies for request tasks. onReceive reads a leading two-byte version and passes
 * ordinary replies to the subclass's onResponse, and error replies (version 3000) to
 * handleErrorResponse. On a session error the task sends a relogin through the app's HTTP manager,
 * limited by a counter that all tasks share. Other errors are posted as result 3000.
 */
package com.sylevo.app.task;

import android.content.Context;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.common.util.StreamUtil;
import com.zentarex.common.net.RequestTask;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.net.RequestManager;
import com.zentarex.common.util.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public abstract class BaseTask extends RequestTask {

	protected BaseTask(Context context, RequestManager requestManager,
			int createChannelID) {
		super(requestManager, createChannelID);
	}

	/**
	 * Static, so every task shares one count. It starts at 1 and goes back to 1 when the channel
	 * changes or resetReloginCount runs.
	 */
	private static int reloginCount = 1;
	private static String loginUserName = "BaseTask";
	private final int retryLimit = 3; // 最大重登次数

	// 重新登录
	private void requestRelogin(ActionCallback listener) {

		Account account = CaiboApp.getInstance().getCurrentAccount();
		if (null != account) {
			String accountID = account.userName;
			CaiboApp.getInstance().getHttpManager()
					.send(ClientInfo.getInstance(), accountID, listener);
		}
	}

	/**
	 * Created per instance after the superclass constructor runs; it is the callback handed to
	 * each relogin this task sends.
	 */
	ActionCallback listener = new ResponseListener(this);
	public abstract void onResponse(DataInputStream in, short version);

	@Override
	public void onReceive(byte[] ptr) {
		try {
			new String(ptr, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		ByteArrayInputStream bis = new ByteArrayInputStream(ptr);
		DataInputStream dis = new DataInputStream(bis);
		try {
			// A reply shorter than two bytes throws here; the stack trace is printed and 3000
			// is posted.
			short version = dis.readShort();
			// readShort is big-endian, so leading bytes 0x0B 0xB8 give 3000; any other value
			// reaches onResponse with the stream just past those two bytes.
			if (version == 3000) {
				handleErrorResponse(dis);
			} else {
				onResponse(dis, version);
			}
		} catch (IOException e) {
			e.printStackTrace();
			postResult(3000, getTaskId(), -1, e.getMessage());
		}
    }
	
	private void handleErrorResponse(DataInputStream dis){
		try {
			Logger.debug("BaseTask", "返回消息ID:3000");
			// The error body must be read in this order: a string that is only logged, one code
			// byte, then the message string.
			Logger.debug("BaseTask", "系统时间："+StreamUtil.readString(dis));
			byte session = dis.readByte();
			Logger.debug("BaseTask", "异常代码："+session);//返回的错误代码
			String errromsg = StreamUtil.readString(dis);
			Logger.debug("BaseTask", "异常详情："+errromsg);//返回的错误原因
			//处理session失效
			if (session == 1) {
				// 登录标识变化时，需要把reloginCount设置成1
				if (!loginUserName.equals(CaiboApp.getChannel())) {
					loginUserName = CaiboApp.getChannel();
					resetReloginCount();
				}
				// With a limit of 3 and a start of 1, errors at counts 1, 2 and 3 each send a
				// relogin, leaving the count at 4; the fourth such error in a row posts 3000 until
				// a reset.
				if (reloginCount > retryLimit) {
					postResult(3000, getTaskId(), -1, errromsg);
				} else {
					Logger.debug("BaseTask", "======user is not login,start relogin!!  times:" + reloginCount
							+ "======");
						// With no current account no relogin is sent and 3000 is posted, but the
						// count still increases.
						if (null == CaiboApp.getInstance().getCurrentAccount()) {
							postResult(3000, getTaskId(), -1, errromsg);
						} else {
							requestRelogin(listener);
						}
					// 获取新的SessionId
					reloginCount++;
				}
			} else {
				postResult(3000, getTaskId(), -1, errromsg);
			}
		} catch (IOException e) {
			e.printStackTrace();
			postResult(3000, getTaskId(), -1, e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			postResult(3000, getTaskId(), -1, e.getMessage());
		}
	}
	
	/*
	 * 重置重登次数
	 */
	public static void resetReloginCount() {
		reloginCount = 1;
	}

	/*
	 * 重置用户名
	 */
	public static void resetLoginUserName() {
		loginUserName = "BaseTask";
	}

}
