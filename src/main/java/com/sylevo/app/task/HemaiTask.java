/*
 * Sends scheme-save and lottery-info requests and posts their parsed replies. A factory constructs
 * the task, whose constructor refreshes the static builder, then builds the request and keeps it
 * on the task. execute sends it, and BaseTask routes the reply to onResponse, which chooses a
 * parser by task ID.
 */
package com.sylevo.app.task;

import android.content.Context;

import com.sylevo.core.data.BetScheme;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.app.data.LotteryInfoResponse;
import com.sylevo.core.data.BuyResult;
import com.sylevo.protocol.LotteryRequestBuilder;
import com.zentarex.common.http.HttpRequest;
import com.zentarex.common.net.RequestManager;
import com.zentarex.common.util.log.Logger;

import java.io.DataInputStream;

public class HemaiTask extends BaseTask {

	/**
	 * Static and shared by all instances. Each createTask overwrites it with the request
	 * built last; each task also keeps its own request, which is the one execute sends.
	 */
	public static HttpRequest request = null;
	private HttpRequest taskRequest;
	/**
	 * Reassigned by every constructor; the factories call it only after constructing a task, so it
	 * is set before use.
	 */
	public static LotteryRequestBuilder service;
	public ClientInfo account;

	protected HemaiTask(Context context, RequestManager requestManager,
			int createChannelID) {
		super(context, requestManager, createChannelID);
		service = LotteryRequestBuilder.getInstance(context);
	}

	public static HemaiTask createTask(Context context,
			RequestManager requestManager, int taskID, BetScheme betInfo,
			ClientInfo account) {
		HemaiTask task = new HemaiTask(context, requestManager, taskID);
		// Both factories mark their task as not cancelable.
		task.setCancelable(false);
		request = service.buildSchemeSaveRequest(betInfo, account);
		task.taskRequest = request;
		task.account = account;
		return task;

	}
	
	/**
	 * Here taskID comes after the paging values, not right after the manager as in the other
	 * factory; callers must follow each signature.
	 */
	public static HemaiTask createTask(Context context,
			RequestManager requestManager, String lotttype, int userid, int cgkzid, int pagenum, int taskID, ClientInfo account) {
		HemaiTask task = new HemaiTask(context, requestManager, taskID);
		request = service.buildLotteryInfoRequest(account, lotttype, userid, cgkzid, pagenum);
		task.taskRequest = request;
		task.setCancelable(false);
		task.account = account;
		return task;

	}

	@Override
	public void execute() {
		getTaskId();
		// taskRequest is never cleared, so each call to execute sends the same request again.
		if (null != taskRequest) {
			sendRequest(taskRequest);
		}
	}

	@Override
	public void onFailed(int status, Object obj) {
		postError(status, getTaskId(), -1, obj);
	}

	@Override
	public void onResponse(DataInputStream in, short version) {
		Logger.debug("HemaiTask", "onResponseSuccess....................");
		int taskId = getTaskId();
		// The task ID picks the parser: 1241 parses lottery info, 1539 parses a scheme save. Other
		// IDs post nothing.
		switch (taskId) {
		case 1241:
			postResult(0,taskId,-1,LotteryInfoResponse.parse(in,version));
			break;
		case 1539:
			postResult(0,taskId,-1,BuyResult.parse(in,version));
		default:
			break;
		}
	}

	@Override
	public void onException(Exception e) {
		// Any exception becomes error 701 with a fixed network-error message; the exception itself
		// is not passed on.
		postError(701, getTaskId(), -1, "网络连接异常，请稍候重试");
	}
}
