/*
 * Turns account, payment and record operations into requests, and their replies into posted
 * results. A static factory creates the task and builds its request through LotteryRequestBuilder,
 * and execute sends it. BaseTask.onReceive handles the version and error replies and passes the
 * rest to onResponse, which parses by task ID and posts result 0. Task ID 2560 instead stores a
 * refreshed session ID in the app and notifies the optional listener.
 */
package com.sylevo.app.task;

import com.sylevo.protocol.response.RechargeResult;
import com.sylevo.net.model.TiKuanRecordList;
import com.sylevo.caibo.model.BindResult;
import com.sylevo.caibo.model.BankCardResponse;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.caibo.model.AccountSkimInfo;
import com.sylevo.protocol.response.RechargeStatus;
import com.sylevo.caibo.model.WithdrawResult;
import com.sylevo.caibo.model.BankCardDetail;
import android.content.Context;

import com.sylevo.data.protocol.BetRecordParser;
import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.app.entity.MessageQueryResult;
import com.sylevo.api.session.SessionInfo;
import com.sylevo.core.model.SchemeTip;
import com.sylevo.caibo.model.BetQueryResult;
import com.sylevo.app.model.CommonInfoResult;
import com.sylevo.net.model.RechargeRecordList;
import com.sylevo.app.model.InpourHistoryResult;
import com.sylevo.net.model.CashInfoPage;
import com.sylevo.app.model.OrderStatusResult;
import com.sylevo.app.model.PartnerSummaryResult;
import com.sylevo.app.model.PersonalInfoResult;
import com.sylevo.caibo.model.ResultStatus;
import com.sylevo.app.model.SchemeModelResult;
import com.sylevo.caibo.model.FreezeDetailList;
import com.sylevo.app.model.TaskResult1450;
import com.sylevo.app.model.TaskResult1553;
import com.sylevo.protocol.model.BetRecordListResponse;
import com.sylevo.net.response.HeMaiListData;
import com.sylevo.app.model.TaskResult1604;
import com.sylevo.app.model.TaskResult1613;
import com.sylevo.app.model.TaskResult1617;
import com.sylevo.app.model.TaskResult1658;
import com.sylevo.app.model.TrackQueryResult;
import com.sylevo.app.model.UserPreferResult;
import com.sylevo.protocol.LotteryRequestBuilder;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.db.BangDing_YanZhengList;
import com.sylevo.caibo.db.GenDanUserInfo;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.caibo.db.UnionPay;
import com.zentarex.common.http.HttpRequest;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.net.RequestManager;
import com.zentarex.common.util.log.Logger;

import java.io.DataInputStream;

/**
 * Each factory builds one request into the new task's own field, and the task ID later selects the
 * reply parser in onResponse. Overloads with identical parameter types are told apart only by name
 * (createTask, createTask2, createTask3), and the name decides which builder runs.
 */
public class UserTask extends BaseTask {

	/**
	 * Per task: set by the factory that built it, and execute clears it after sending, so a second
	 * execute sends nothing.
	 */
	private HttpRequest request = null;
	private Context context;
	/**
	 * Set only by the four-argument constructor, which only the factory taking an ActionCallback
	 * uses; onResponse calls it for task ID 2560 alone.
	 */
	private ActionCallback listener2;

	protected UserTask(Context context, RequestManager requestManager,
			int createChannelID) {
		super(context, requestManager, createChannelID);
		this.context = context;
	}

	protected UserTask(Context context, RequestManager requestManager,
						   int createChannelID, ActionCallback listener) {
		this(context,requestManager,createChannelID);
		this.listener2 = listener;
	}
	/**
	 * createTask and createTask3 take the same parameters; this name selects
	 * buildPartnerSimpleRequest.
	 */
	public static UserTask createTask2(Context context,
									   RequestManager requestManager, int taskID, ClientInfo account) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context)
				.buildPartnerSimpleRequest(account);
		return task;

	}
	/**
	 * Has the same parameter types as createTask (keyword) and createTask3 (payPassword); this
	 * name sends the session ID to buildSingleFieldRequest.
	 */
	public static UserTask createTask2(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String sessionId) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context)
				.buildSingleFieldRequest(sessionId, account);
		return task;
	}

	/**
	 * Has the same types as createTask3 and createTask with a user name and password; here the
	 * pair goes to buildPairRequest in parameter order.
	 */
	public static UserTask createTask2(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String userName, String userPass) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context)
				.buildPairRequest(account, userName, userPass);
		return task;
	}

	/**
	 * The builder gets remittancePasswords before projectId, the reverse of the parameter order.
	 * The createTask2 overload with three strings and ClientInfo last differs only in where
	 * ClientInfo sits.
	 */
	public static UserTask createTask2(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String projectId, String remittancePasswords, String passesId) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context)
				.buildTripleFieldRequest(remittancePasswords, projectId, passesId,
						account);
		return task;
	}

	/**
	 * Has the same types as the createTask taking loginPwd and deviceToken; this name sends the
	 * four strings, in order, to buildQuadRequest, with the account last.
	 */
	public static UserTask createTask2(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String mobile, String giftNo, String additional, String passesId) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildQuadRequest(
				mobile, giftNo, additional, passesId, account);
		return task;
	}

	/**
	 * Has the same types as the createTask starting with charset; this name passes the five
	 * strings in order to buildFiveFieldRequest, the account last.
	 */
	public static UserTask createTask2(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String startId, String endId, String changeCash, String beginTime,
			String endTime) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context)
				.buildFiveFieldRequest(startId, endId, changeCash, beginTime,
						endTime, account);
		return task;
	}

	/**
	 * Has the same types as the createTask taking gateType and bondAmount; this name selects
	 * buildAccountRequest, with the account first.
	 */
	public static UserTask createTask2(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String optionalRemark, String userName, String userPassword,
			String bank_id, String bankBranch, String identifyingCode,
			String percentType) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context)
				.buildAccountRequest(account, optionalRemark, userName,
						userPassword, bank_id, bankBranch, identifyingCode,
						percentType);
		return task;
	}

	/**
	 * ClientInfo comes last, which alone separates this from the createTask2 overload with
	 * projectId; the three strings reach buildTripleStringRequest in order.
	 */
	public static UserTask createTask2(Context context,
			RequestManager requestManager, int taskID, String userName,
			String userPassword, String sessionId, ClientInfo account) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context)
				.buildTripleStringRequest(userName, userPassword, sessionId,
						account);
		return task;
	}

	/**
	 * createTask and createTask2 take the same parameters; this name selects buildBalanceRequest.
	 */
	public static UserTask createTask3(Context context,
			RequestManager requestManager, int taskID, ClientInfo account) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildBalanceRequest(account);
		return task;
	}

	/**
	 * Passes payPassword after the account to buildStringRequest.
	 */
	public static UserTask createTask3(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String payPassword) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildStringRequest(
				account, payPassword);
		return task;
	}

	/**
	 * Sends the pair to buildLoginRequest with the user name first; the createTask with the same
	 * types puts the password first and uses buildIdNameRequest.
	 */
	public static UserTask createTask3(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String userName, String userPassword) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildLoginRequest(account, userName,
				userPassword);
		return task;
	}

	/**
	 * The builder gets next before previous, the reverse of the parameter order. createTask4,
	 * createTask and createTask2 share these types, so only the name decides.
	 */
	public static UserTask createTask3(Context context,
			RequestManager requestManager, int taskID, ClientInfo account, String previous, String next, String book) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildTripleRequest(
				account, next, previous, book);
		return task;
	}

	/**
	 * Keeps previous, next and book in parameter order for buildThreeValueRequest.
	 */
	public static UserTask createTask4(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String previous, String next,String book) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildThreeValueRequest(
				account, previous, next,book);
		return task;
	}

	/**
	 * Type, page number and page size follow the account into buildSettingsRequest.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, int type, int pageNum,
			int pageSize, ClientInfo account) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildSettingsRequest(account,
				type, pageNum, pageSize);
		return task;
	}

	/**
	 * Paging values go first and the account last in buildPagedRequest.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, int pageNum,
			int pageSize, ClientInfo account) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildPagedRequest(pageNum,
				pageSize, account);
		return task;
	}

	/**
	 * All filters reach buildProjectRequest after the account and in parameter order, with paging
	 * last.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, int type, int status,
			String lotteryId, String startTime, String endTime, String keyword,
			int pageNum, int pageSize, ClientInfo account) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildProjectRequest(account,
				type, status, lotteryId, startTime, endTime, keyword, pageNum,
				pageSize);
		return task;
	}

	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildPartnerOnlyRequest(account);
		return task;
	}

	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			int type, String name, String value, String code, String remark) {
		UserTask task = new UserTask(context, requestManager, taskID);
		// 最后一个参数传入任务ID
		task.request = LotteryRequestBuilder.getInstance(context).buildRechargeRequest(account,
				type, name, value, code, remark, taskID);
		return task;
	}

	/**
	 * buildStringRequestC takes the keyword before the account.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String keyword) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildStringRequestC(
				keyword, account);
		return task;
	}

	/**
	 * The keyword and paging go to buildNameOptionsRequest, with the account second.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String keyword, int pageNum, int pageSize) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildNameOptionsRequest(
				keyword, account, pageNum, pageSize);
		return task;
	}

	/**
	 * Only this factory sets listener2, so only its tasks are told, by action 2000, that a task ID
	 * 2560 reply has updated the session ID.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String userName, ActionCallback listener) {
		UserTask task = new UserTask(context, requestManager, taskID, listener);
		task.request = LotteryRequestBuilder.getInstance(context).buildUserQueryRequest(
				account, userName);
		return task;
	}

	/**
	 * The builder takes the password before the user name, the reverse of the parameter order.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String userName, String password) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildIdNameRequest(
				password, userName, account);
		return task;
	}

	/**
	 * Differs from the createTask with loginPassword, name and randomCode only by having
	 * ClientInfo before the strings.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String userName, String password, String code) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildTripleValueRequest(
				account, userName, password, code);
		return task;
	}

	/**
	 * taskID is a short here, so callers must pass a short value; an int argument cannot narrow to
	 * it in a method call and matches no overload of this shape.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, short taskID, ClientInfo account,
			int month, int year) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildQueryRequest(account,
				month, year);
		return task;
	}

	/**
	 * Also takes a short task ID; the other values reach buildCancelRequest in parameter order
	 * after the account.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, short taskID, ClientInfo account,
			String projectId, String remittancePassword, int userId,
			int cancelReason, String cancelReasonValue, String passesId) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildCancelRequest(
				account, projectId, remittancePassword, userId, cancelReason,
				cancelReasonValue, passesId);
		return task;
	}

	/**
	 * The seven strings go to buildSevenFieldRequest in order, after the account.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String password, String userId, String bankId, String bankBranch,
			String gateType, String bondAmount, String bankName) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildSevenFieldRequest(
				account, password, userId, bankId, bankBranch, gateType,
				bondAmount, bankName);
		return task;
	}

	/**
	 * The ten strings reach buildTicketDetailRequest in order, with the account moved to the end.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String optionalRemark, String userName, String userPassword,
			String bank_id, String bankBranch, String identifyingCode,
			String provinceId, String cityId, String bankName, String result) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildTicketDetailRequest(
				optionalRemark, userName, userPassword, bank_id, bankBranch,
				identifyingCode, provinceId, cityId, bankName, result, account);
		return task;
	}

	/**
	 * Takes iDisplayLength before iDisplayStart; the loginToken overload takes them the other way
	 * round, and both keep their order in the builder call.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID,
			String type, int iDisplayLength, int iDisplayStart, ClientInfo account,
			String calculationType) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildHistoryRequest(account,
				type, iDisplayLength, iDisplayStart, calculationType);
		return task;
	}

	/**
	 * Only the number of trailing strings separates this from the overload that takes
	 * iDisplayLength first, so swapping the two ints still compiles.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID,
			String loginToken, int iDisplayStart, int iDisplayLength, ClientInfo account,
			String userName, String lotteryId, String startTime, String endTime) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildOrderSubmitRequest(
				account, loginToken, iDisplayStart, iDisplayLength, userName,
				lotteryId, startTime, endTime);
		return task;
	}

	/**
	 * Adds a lottery ID and start time to the history overload, keeps its length-then-start order,
	 * and uses buildCodeRequest.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID,
			String type, int iDisplayLength, int iDisplayStart, ClientInfo account,
			String calculationType, String loutteryId, String startTime) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildCodeRequest(account,
				type, iDisplayLength, iDisplayStart, calculationType,
				loutteryId, startTime);
		return task;
	}

	/**
	 * Has the types of createTask with an account, user name and password, except that ClientInfo
	 * comes last; that position alone selects buildEncryptedPairRequest.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, String userId,
			String gender, ClientInfo account) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context)
				.buildEncryptedPairRequest(account, userId, gender);
		return task;
	}

	/**
	 * Has the same types as createTask2 with userName and sessionId; in this name, only ClientInfo
	 * coming last separates it from the overload with a user name, password and code.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, String loginPassword,
			String name, String randomCode, ClientInfo account) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildEncryptedRequest(
				loginPassword, name, randomCode, account);
		return task;
	}

	/**
	 * Four strings then ClientInfo; the overload with ClientInfo before four strings builds
	 * through buildFourFieldRequest. Here the builder gets the account first.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, String loginPassword,
			String name, String randomCode, String line, ClientInfo account) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildFourStringRequest(
				account, loginPassword, name, randomCode, line);
		return task;
	}

	/**
	 * The four strings reach buildFourFieldRequest before the account.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String loginPwd, String payType, String payPassword,
			String deviceToken) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildFourFieldRequest(loginPwd,
				payType, payPassword, deviceToken, account);
		return task;
	}

	/**
	 * The five strings, starting with charset, go before the account to buildMultiFieldRequest.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String charset, String oldPassword, String newPassword,
			String confirmPassword, String validateCode) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildMultiFieldRequest(
				charset, oldPassword, newPassword, confirmPassword, validateCode,
				account);
		return task;
	}

	/**
	 * The nine strings reach buildWithdrawRequest after the account and in the same order.
	 */
	public static UserTask createTask(Context context,
			RequestManager requestManager, int taskID, ClientInfo account,
			String charset, String mobilePhone, String newPhone,
			String payPassword, String validateCode, String randomKey,
			String userName, String realName, String idCard) {
		UserTask task = new UserTask(context, requestManager, taskID);
		task.request = LotteryRequestBuilder.getInstance(context).buildWithdrawRequest(account,
				charset, mobilePhone, newPhone, payPassword, validateCode,
				randomKey, userName, realName, idCard);
		return task;
	}


	@Override
	public void execute() {
		if(request == null ){
			return ;
		}
		sendRequest(request);
		request = null;
	}

	@Override
	public void onFailed(int status, Object obj) {
		// Failures are posted as errors with their status and object unchanged.
		postError(status, getTaskId(), -1, obj);
	}

	@Override
	public void onResponse(DataInputStream in, short version) {
		Logger.debug("UserTask", "onResponseSuccess....................");
		// Each ID maps to one parser; IDs that share a case (1103 and 1560, 1118 and 1125, 1570
		// and 1580) get the same result type, and IDs not listed post nothing.
		int taskId = getTaskId();
		switch (taskId) {
		case 1025:
			postResult( 0, taskId, -1,
					CashInfoPage.parse(in, version));
			break;
		case 1103:
		case 1560:
			postResult( 0, taskId, -1,
					SessionInfo.parse(in, version));
			break;
		case 1105:
			postResult( 0, taskId, -1,
					CommonInfoResult.parse(in, version));
			break;
		case 1107:
			postResult( 0, taskId, -1,
					MessageQueryResult.parse(in, version));
			break;
		case 1118:
		case 1125:
			postResult( 0, taskId, -1,
					RechargeResult.parse(in, version));
			break;
		case 1404:
			postResult( 0, taskId, -1,
					TiKuanRecordList.parse(in, version));
			break;
		case 1409:
			postResult( 0, taskId, -1, BankCardDetail.parse(in, version));
			break;
		case 1410:
			postResult( 0, taskId, -1, WithdrawResult.parse(in, version));
			break;
		case 1421:
			postResult( 0, taskId, -1, FreezeDetailList.parse(in, version));
			break;
		case 1423:
			postResult( 0, taskId, -1,
					NewAccountSkimInfo.parse(in,version));//交易明细
			break;
		case 1425:
			postResult( 0, taskId, -1, RechargeRecordList.parse(in, version));
			break;
		case 1450:
			postResult( 0, taskId, -1, TaskResult1450.parse(in, version));
			break;
		case 1451:
			postResult( 0, taskId, -1, RechargeStatus.parse(in, version));
			break;
		case 1457:
			//绑定验证的列表
			postResult( 0, taskId, -1, BangDing_YanZhengList.parse(in, version));
			break;
		case 1552:
			postResult( 0, taskId, -1,UnionPay.parse(in, version));
			break;
		case 1553:
			postResult( 0, taskId, -1, TaskResult1553.parse(in, version));
			break;
		case 1556:
			postResult( 0, taskId, -1,
					GenDanUserInfo.parse(in, version));
			break;
		case 1557:
			postResult( 0, taskId, -1, OrderStatusResult.parse(in,version));
			break;
		case 1567:
			postResult( 0, taskId, -1, AccountSkimInfo.parse(in, version));
			break;
		case 1570:
		case 1580:
			postResult( 0, taskId, -1,
					BetRecordListResponse.parse(in, version));
			break;
		case 1571:
			postResult( 0, taskId, -1,
					BetRecordParser.parse(in, version));
			break;
		case 1575:
			postResult( 0, taskId, -1,
					InpourHistoryResult.parse(in, version));
			break;
		case 1576:
			postResult( 0, taskId, -1, HeMaiListData.parse(in, version));
			break;
		case 1586:
			postResult( 0, taskId, -1,
					PersonalInfoResult.parse(in, version));
			break;
		case 1589:
			postResult( 0, taskId, -1,
					UserPreferResult.parse(in, version));
			break;
		case 1590:
			postResult( 0, taskId, -1,
					TrackQueryResult.parse(in, version));
			break;
		case 1604:
			postResult( 0, taskId, -1, TaskResult1604.parse(in, version));
			break;
		case 1613:
			postResult( 0, taskId, -1, TaskResult1613.parse(in, version));
			break;
		case 1616:
			postResult( 0, taskId, -1, PartnerSummaryResult.parse(in, version));
			break;
		case 1617:
			postResult( 0, taskId, -1, TaskResult1617.parse(in, version));
			break;
		case 1619:
			postResult( 0, taskId, -1, ResultStatus.parse(in, version));
			break;
		case 1620:
			postResult( 0, taskId, -1, AccountBalanceInfo.parse(in, version));
			break;
		case 1621:
			postResult( 0, taskId, -1, BankCardResponse.parse(in, version));
			break;
		case 1622:
			postResult( 0, taskId, -1, BindResult.parse(in, version));
			break;
		case 1623:
			postResult( 0, taskId, -1,
					SchemeTip.parse(in, version));
			break;
		case 1627:
			postResult( 0, taskId, -1, BetQueryResult.parse(in, version));
			break;
		case 1653:
			postResult( 0, taskId, -1, SchemeModelResult.parse(in, version));
			break;
		case 1658:
			postResult( 0, taskId, -1, TaskResult1658.parse(in, version));
			break;
		case 2560:
			// Posts no result. The parsed session ID is stored in the app, and listener2, if set,
			// gets action 2000 with an empty string.
			SessionInfo info = SessionInfo.parse(in, version);
			Logger.debug("TSK_RELOGINSESSIONID:", "session id refreshed");
			CaiboApp.getInstance().setSessionId(info.sessionId);
			if(listener2!=null)
			listener2.onAction(2000,"");
			break;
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
