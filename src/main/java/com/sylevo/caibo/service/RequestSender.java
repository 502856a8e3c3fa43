/*
 * Builds network requests for the app and submits them through one shared RequestManager.
 * getInstance creates the single RequestSender on first use, and its constructor links a
 * RequestDispatcher, built with a new ConnectionManager, into that manager. Most send methods
 * choose a request class and factory, fill it with a fixed numeric code and the caller's values,
 * then pass it with a callback to dispatchRequest, which attaches the callback and submits it. The
 * request's id comes back to the caller, and most methods that need the current account return -1
 * without sending when CaiboApp has none. uploadImage instead goes through the app repository with
 * RxJava and never touches the manager.
 */
package com.sylevo.caibo.service;

import com.sylevo.base.async.request.PendingRequest;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.MessageHandler;
import com.sylevo.caibo.item.RequestItem;
import com.sylevo.caibo.item.SubmitItem;
import com.sylevo.caibo.db.Tweet;
import com.sylevo.caibo.request.ContentRequest;
import com.sylevo.caibo.request.FieldRequest;
import com.sylevo.caibo.request.GenericRequest;
import com.sylevo.caibo.request.IndexedRequest;
import com.sylevo.caibo.request.KeyedRequest;
import com.sylevo.caibo.request.ListRequest;
import com.sylevo.caibo.request.NumericRequest;
import com.sylevo.caibo.request.PagedRequest;
import com.sylevo.caibo.request.SingleRequest;
import com.sylevo.caibo.request.TableRequest;
import com.sylevo.caibo.request.UserRequest;
import com.sylevo.cp365.caibodata.Account;
import com.zentarex.common.connection.ConnectionManager;
import com.zentarex.common.net.RequestTask;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.net.RequestManager;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Hashtable;

public class RequestSender {

	/**
	 * The one shared sender. It stays null until the first getInstance call and is never cleared
	 * afterwards.
	 */
	static RequestSender instance;
	
	/**
	 * Every request built here gets this manager, so they all go through the same dispatcher.
	 * Field initializers run before the constructor body, so the field is already set when the
	 * constructor passes it on.
	 */
	RequestManager dispatcher = new RequestManager();
	/**
	 * Private, so getInstance is the only way to get an instance. The manager and the
	 * RequestDispatcher end up pointing at each other: the dispatcher is built with the manager,
	 * then handed back to it through setDispatcher. Both happen before getInstance returns, so the
	 * link exists before any send method can submit.
	 */
	private RequestSender(){
		
		RequestDispatcher dd = new RequestDispatcher(dispatcher, new ConnectionManager());
		dispatcher.setDispatcher(dd);
	}
	/**
	 * Builds the sender on the first call and returns that same object on every later call, so
	 * each caller shares one manager and one dispatcher.
	 */
	public static RequestSender getInstance(){
		if(null==instance)
			instance = new RequestSender();
		return instance;
	}
	
	/**
	 * Sends a and b through createWithIntRange under code 408. sendIntListenerG uses the same code
	 * 408 with a single-number factory, so the code alone does not fix the parameter layout.
	 */
	public short sendIntPair(int a, int b, RequestCallback callback) {
		NumericRequest r = NumericRequest.createWithIntRange(dispatcher, 408, a, b);
		dispatchRequest(r, callback);// 提交请求
		return r.getRequestId();// 返回提交的数据编号
	}
	
	/**
	 * With no current account nothing is built or submitted and the result is -1 rather than a
	 * request id.
	 */
	public short sendIntPairWithAccount(
            int page,
            int count,
            RequestCallback callback, int reqCode, int oddCode) {
    	Account account = CaiboApp.getInstance().getCurrentAccount();
    	if(null!=account){
    		// The text slot gets "0" from String.valueOf(0). page and count come before reqCode
    		// and oddCode here, while sendIntWithIntPair puts its code and a constant 1 ahead of
    		// page and count in the same factory.
    		NumericRequest r = NumericRequest.createWithUserPaging(dispatcher, 67, account.userId, String.valueOf(0), page, count, reqCode, oddCode);
	    	dispatchRequest(r, callback);// 提交请求
	        return r.getRequestId();// 返回提交的数据编号
    	}
        return -1;
    }

	/**
	 * The user id slot gets null, so no account is needed. a is passed before reqCode, the reverse
	 * of the order sendIntPairWithTextAccount uses with the same factory.
	 */
	public short sendIntPairWithText(int reqCode, int a, RequestCallback callback, String c) {
		NumericRequest r = NumericRequest.createWithTextIntPairText(dispatcher, 55, null, a, reqCode, c);
		dispatchRequest(r, callback);// 提交请求
		return r.getRequestId();// 返回提交的数据编号
	}
	
    public short sendIntPairWithTextAccount(int reqCode, int a, String c, RequestCallback callback) {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if(null!=account){
            // reqCode comes before a here, so a call with reqCode 3 and a 5 passes 3 then 5 after
            // the account's user id, under code 22.
            NumericRequest r = NumericRequest.createWithTextIntPairText(dispatcher, 22, account.userId, reqCode, a, c);
            dispatchRequest(r, callback);
            return r.getRequestId();// 返回提交的数据编号
        }
        return -1;
    }

	/**
	 * Only reqCode comes from the caller. The second number is always the constant 1, and the user
	 * id comes from the current account.
	 */
	public short sendIntWithAccount(int reqCode, RequestCallback callback) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
	    if(null!=account){
	    	NumericRequest r = NumericRequest.createWithTextIntPair(dispatcher, 17, account.userId, reqCode, 1);
            dispatchRequest(r, callback);
            return r.getRequestId();// 返回提交的数据编号
	    }
        return -1;
	}
	
	public short sendIntWithIntPair(int reqCode, RequestCallback callback, int page, int count) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
    	if(null!=account){
    		// Layout under code 66: the account's user id, the text "0", reqCode, the constant 1,
    		// then page and count. sendIntWithIntPairAlt builds the same shape under code 70.
    		NumericRequest r = NumericRequest.createWithUserPaging(dispatcher, 66, account.userId, String.valueOf(0), reqCode, 1, page, count);
	    	dispatchRequest(r, callback);// 提交请求
	        return r.getRequestId();// 返回提交的数据编号
    	}
        return -1;
    }

	/**
	 * Uses the same factory and constant 1 as sendIntWithAccount, but with a null user id and code
	 * 54, so it is sent whether or not an account exists.
	 */
	public short sendIntWithFlag(int reqCode, RequestCallback callback, boolean flag) {
		NumericRequest r = NumericRequest.createWithTextIntPair(dispatcher, 54, null, reqCode, 1);
		dispatchRequest(r, callback);// 提交请求
		return r.getRequestId();// 返回提交的数据编号
	}

	/**
	 * Code, both parameters and the callback all come from pr, so pr must not be null. The id of
	 * the new request is returned, not an id stored in pr.
	 */
	public short sendPendingRequest(PendingRequest pr) {
		GenericRequest r = GenericRequest.createFromParts(dispatcher, pr.getRequestCode(), pr.getPrimaryParam(), pr.getSecondaryParam());
		
		dispatchRequest(r, pr.getCallback());// 提交请求
		return r.getRequestId();// 返回提交的数据编号
	}

	/**
	 * A MessageHandler is passed where dispatchRequest expects a RequestCallback, so
	 * MessageHandler is one. The request carries only code 833.
	 */
	public short sendCallbackRequest(MessageHandler handler) {
		NumericRequest r = NumericRequest.createBlank(dispatcher, 833);
		dispatchRequest(r, handler);// 提交请求
		return r.getRequestId();// 返回提交的数据编号
	}

	public short sendCallbackIntTexts(MessageHandler mh, int reqCode, String text1st, String text2nd, String text3rd) {
		// reqCode comes first, then the three texts in parameter order, under code 827.
		GenericRequest request = GenericRequest.createWithIntTexts(dispatcher, 827, reqCode, text1st, text2nd, text3rd);
		
		dispatchRequest(request, mh);
		return request.getRequestId();
	}

	public short sendCallbackText(MessageHandler mh, String reqText) {
		// Only the single text and code 824 are sent. sendCallbackTextAlt sends one text too, but
		// with a different factory and code 826.
		GenericRequest request = GenericRequest.createWithParam(dispatcher, 824, reqText);
		
		dispatchRequest(request, mh);
		return request.getRequestId();// 返回提交的数据编号
	}

	public short sendCallbackTextInt(MessageHandler mh, String text, int reqCode) {
		GenericRequest request = GenericRequest.createWithTextInt(dispatcher, 825, text, reqCode);
		
		dispatchRequest(request, mh);
		return request.getRequestId();// 返回提交的数据编号
	}

	public short sendCallbackTextIntPair(MessageHandler mh, String text, int reqCode, int type) {
		// text, reqCode and type go in parameter order through createWithTextIntRange under code
		// 823.
		GenericRequest request = GenericRequest.createWithTextIntRange(dispatcher, 823, text, reqCode, type);
		
		dispatchRequest(request, mh);
		return request.getRequestId();// 返回提交的数据编号
	}

	public short sendCallbackTextPair(MessageHandler mh, String first, String second) {
		GenericRequest request = GenericRequest.createWithTwoTexts(dispatcher, 413, first, second);
		
		dispatchRequest(request, mh);
		return request.getRequestId();// 返回提交的数据编号
	}

	public short sendCallbackTextTriple(MessageHandler mh, String prefix, String banks, String mobiles) {
		// The three texts keep their parameter order under code 834. The handler doubles as the
		// request's callback.
		GenericRequest request = GenericRequest.createWithThreeTexts(dispatcher, 834, prefix, banks, mobiles);
		
		dispatchRequest(request, mh);
		return request.getRequestId();// 返回提交的数据编号
	}
	/**
	 * All parameters are read from rqItem by createFromItem, and the item's own callback receives
	 * the reply, so the item must carry a callback before it is sent.
	 */
	public short sendContentItem(RequestItem rqItem){

        GenericRequest request = GenericRequest.createFromItem(dispatcher, rqItem);
        dispatchRequest(request, rqItem.getCallback());
        return request.getRequestId();// 返回提交的数据编号
	}
	
	public short sendSubmitItem(SubmitItem rqItem){
	    
        // Same pattern as sendContentItem, but for a SubmitItem and its factory. The callback
        // again comes from the item.
        GenericRequest request = GenericRequest.createFromSubmitItem(dispatcher, rqItem);
        dispatchRequest(request, rqItem.getCallback());
        return request.getRequestId();// 返回提交的数据编号
    }

	public short sendTweet(Tweet tweet, String reqText, int reqCode, RequestCallback callback,
            String text1st, String userid) {
        // The argument order differs from the parameter order: reqText and reqCode go ahead of the
        // tweet, followed by text1st and userid.
        ContentRequest r = ContentRequest.createForTweet(dispatcher, reqText, reqCode, tweet, text1st, userid);
        dispatchRequest(r, callback);// 提交请求
        return r.getRequestId();// 返回提交的数据编号
    }
	

	/**
	 * The callback is attached before submit, so the request already holds it when the manager
	 * starts working on it. Callers re-read getRequestId themselves and do not use this return
	 * value. Being protected, a subclass can submit its own request types the same way.
	 */
	protected short dispatchRequest(RequestTask request, RequestCallback callback) {
		request.setCallback(callback);
		dispatcher.submit(request);// 提交请求
		return request.getRequestId();// 返回提交的数据编号
	}

	public short sendEmptyRequest(RequestCallback mh) {
		// Built with the plain constructor and code 257, with no parameters set.
		ContentRequest request = new ContentRequest(dispatcher, 257);
		dispatchRequest(request, mh);
		return request.getRequestId();// 返回提交的数据编号
	}
	public short sendIntPairTextListener(RequestCallback rc, int arg1, int arg2, String blogType) {
		// arg1 and arg2 come before blogType under code 830.
		NumericRequest request = NumericRequest.createWithIntPairText(dispatcher, 830, arg1, arg2, blogType);
		
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendIntPairTwoTexts(RequestCallback rc, int page, int pageSize, String userName, String recordType) {
		// page and pageSize go ahead of the two texts under code 839.
		GenericRequest request = GenericRequest.createWithIntPairTexts(dispatcher, 839, page, pageSize, userName, recordType);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPair(RequestCallback rc, String issue, int page, int pageSize) {
		// sendTextIntPairAlt builds exactly the same request under code 325 instead of 324.
		ListRequest request = ListRequest.createWithTextIntPair(dispatcher, 324, issue, page, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendText(RequestCallback rc, String playId) {
		// The factory takes no code, so the request type is whatever createWithText sets for a
		// single text.
		ContentRequest request = ContentRequest.createWithText(dispatcher, playId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	/**
	 * Uploads the picture at path through the app's upload service; the callback gets 0 and the
	 * stored picture's url as request 788, or 601 when the upload fails. Nothing to cancel: -1.
	 */
	public short uploadImage(final RequestCallback rc, String path) {
		// subscribeOn(Schedulers.io()) moves the upload work off the caller's thread. No observeOn
		// follows, so both actions below run on whatever thread the upload emits on, not on the
		// caller's thread.
		CaiboApp.getInstance().getRepository().uploadPic(path).subscribeOn(Schedulers.io())
				.subscribe(new Action1<String>() {
					public void call(String url) {
						// The third argument is always -1, since no manager request id exists for
						// an upload.
						rc.postResult(0, 788, -1, url);
					}
				}, new Action1<Throwable>() {
					public void call(Throwable e) {
						// e.getMessage() can be null for exceptions built without a message, so
						// the callback may receive null text.
						rc.postMessage(601, 788, -1, e.getMessage());
					}
				});
		// This is returned at once, before the upload has finished. The result arrives only
		// through rc.
		return -1;
	}

	public short sendTextMap(RequestCallback rc, String arg1, HashMap<String, String> arg2) {
		// The map is handed to the factory as given, and no numeric code is passed here.
		ContentRequest request = ContentRequest.createWithMap(dispatcher, arg1, arg2);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPair(RequestCallback rc, String url, String parameter) {
		// url and parameter keep their order under code 869.
		GenericRequest request = GenericRequest.createWithTextPair(dispatcher, 869, url, parameter);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTriple(RequestCallback rc, String userName, String password, String shortId) {
		// sendTextTripleAlt takes the same three texts but uses
		// SingleRequest.createWithThreeTexts, so the two methods can build different requests from
		// equal input.
		SingleRequest request = SingleRequest.createWithTextTriple(dispatcher, userName, password, shortId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleIntPair(RequestCallback rc, String matchTypeCode, String userId,
			String issue, int page, int pageSize) {
		// userId is passed before matchTypeCode, the reverse of the parameter order. sendTextTripleIntPairAlt
		// swaps them the same way.
		ListRequest request = ListRequest.createWithTextsPaged(dispatcher, 337, userId, matchTypeCode, issue, page, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleIntPairText(RequestCallback rc, String lotteryId, String issue,
			String arg3, int arg4, int arg5, String serviceName) {

		// The two ints arg4 and arg5 sit between the three leading texts and the trailing
		// serviceName, under code 353.
		GenericRequest request = GenericRequest.createWithTextsPaged(dispatcher, 353, lotteryId, issue, arg3, arg4, arg5, serviceName);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendQuadText(RequestCallback rc, String userId, String matchId, String matchType,
			String matchIssue) {
		// sendQuadTextAlt and sendTextQuadC take the same four values but use other ListRequest
		// factories under codes 306 and 307.
		ListRequest request = ListRequest.createWithTextQuad(dispatcher, 305, userId, matchId, matchType, matchIssue);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendFiveText(RequestCallback rc, String arg1, String userName, String betCode,
			String betType, String matchCount) {
		// No numeric code is passed; the five texts keep their parameter order.
		KeyedRequest request = KeyedRequest.createWithFiveTexts(dispatcher, arg1, userName, betCode, betType, matchCount);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendSixText(RequestCallback rc, String province, String city, String district,
			String caizhongId, String latLng, String userName) {
		GenericRequest request = GenericRequest.createWithSixTexts(dispatcher, 838, province, city, district, caizhongId, latLng, userName);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendSevenText(RequestCallback rc, String appId, String clientVersion, String action,
			String userName, String shopUserName, String merchantNo, String arg7) {
		// All seven texts keep their parameter order under code 849.
		GenericRequest request = GenericRequest.createWithSevenTexts(dispatcher, 849, appId, clientVersion, action, userName, shopUserName, merchantNo, arg7);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendEightText(RequestCallback rc, String count, String uid, String result,
			String winamount, String deduction, String sp, String multiple, String pageSize) {
		// The order differs from the parameters: deduction goes first and count third. For
		// example, count "1" and deduction "2" reach the factory as "2", uid, "1".
		GenericRequest request = GenericRequest.createWithEightTexts(dispatcher, 856, deduction, uid, count, result, winamount, sp, multiple, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendFifteenText(RequestCallback rc, String mobile, String province, String city,
			String district, String arg5, String latLng, String saveNum, String merchantNo, String stationUserName,
			String userName, String distance, String takeTicketType, String timeRange, String trueName) {
		// All fifteen values go in parameter order under code 837.
		GenericRequest request = GenericRequest.createWithFifteenTexts(dispatcher, 837, mobile, province, city, district, arg5, latLng, saveNum, merchantNo, stationUserName, userName, distance, takeTicketType, timeRange, trueName);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairAccount(String tweetId, int page, int pageSize, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if(null!=account){
			// pageSize is passed before page, and the text tweetId goes last, after the user id and both
			// numbers.
			NumericRequest request = NumericRequest.createWithTextIntPairText(dispatcher, 18, account.userId,pageSize, page, tweetId);
			dispatchRequest(request, rc);
			return request.getRequestId();
		}
		return -1;
	}

	public short sendTextIntPairAccountTexts(String target, int pageSize, int page, RequestCallback rc,
	        int type, int status, String start, String end, String reqCode) {
			Account account = CaiboApp.getInstance().getCurrentAccount();
			if(null!=account){
			// reqCode is a String here and goes last, after target, pageSize, page, type, status,
			// start and end.
			NumericRequest request = NumericRequest.createWithUserQuery(dispatcher, 789, account.userId, target, pageSize, page, type, status, start, end ,reqCode);
			dispatchRequest(request, rc);
			return request.getRequestId();
			}
			return -1;
	}

	public short sendIntPairTextAlt(String userName, int pageSize, int page, RequestCallback rc, String label)
	{
		// Needs no account: userName goes first, then pageSize, page and label under code 868.
		NumericRequest request = NumericRequest.createWithTextIntsText(dispatcher, 868, userName, pageSize, page, label);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntListener(String userId, int pageSize, RequestCallback rc) {
		NumericRequest request = NumericRequest.createWithTextInt(dispatcher, 19, userId, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextAccount(String commentId, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if(null!=account){
		// The current account's user id goes ahead of commentId under code 405.
		NumericRequest request = NumericRequest.createWithTextPair(dispatcher, 405, account.userId, commentId);
		dispatchRequest(request, rc);
		return request.getRequestId();
		}
		return -1;
	}

	public short sendTextTextListener(String arg1, RequestCallback rc, String arg2) {
		// The callback sits between the two texts in the parameter list; the factory receives arg1
		// then arg2.
		FieldRequest request = FieldRequest.createWithTextPair(dispatcher, arg1, arg2);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairIntPair(String userId, String arg2, int page, int pageSize, RequestCallback rc)
	{
		// pageSize goes before page, and arg2 is the trailing text after both numbers.
		NumericRequest request = NumericRequest.createWithTextIntPairText(dispatcher, 20, userId, pageSize, page, arg2);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairListener(String docId, String password, RequestCallback rc) {
		FieldRequest request = FieldRequest.createWithTwoTexts(dispatcher, docId, password);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairText(String load, String load1, RequestCallback rc, String load3) {
		// load3 follows load1 directly, so the factory sees the three texts in order even though
		// the callback sits between them in the parameter list.
		TableRequest request = TableRequest.createWithThreeTexts(dispatcher, load, load1, load3);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairFourTexts(String key, String value, RequestCallback rc, String uploadFilePath, String fileType, String param3, String param4) {
		// key and value come first, followed by uploadFilePath, fileType, param3 and param4, with
		// no numeric code.
		ContentRequest request = ContentRequest.createWithSixTexts(dispatcher, key, value, uploadFilePath, fileType, param3, param4);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleListener(String docId, String from, String password, RequestCallback rc) {
		FieldRequest request = FieldRequest.createWithTextTriple(dispatcher, docId, from, password);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextQuadListener(String str1, String str2, String str3, String str4, RequestCallback rc)
	{
		FieldRequest request = FieldRequest.createWithTextQuad(dispatcher, str1, str2, str3, str4);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextQuadText(String docId, String from, String mobile, String password, RequestCallback rc, String verify) {
		// password goes ahead of mobile, the reverse of the parameter order, and verify comes
		// last.
		ContentRequest request = ContentRequest.createWithFiveTexts(dispatcher, docId, from, password, mobile, verify);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextFiveListener(String arg1, String arg2, String arg3, String arg4, String arg5, RequestCallback rc) {
		FieldRequest request = FieldRequest.createWithFiveTexts(dispatcher, arg1, arg2, arg3, arg4, arg5);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextSixText(String issueNo, String userId, String arg3, String arg4, String ticket, String content, RequestCallback rc, String arg7) {
		// The seven texts keep their order even though the callback sits before arg7 in the
		// parameter list.
		ContentRequest request = ContentRequest.createWithSevenTexts(dispatcher, issueNo, userId, arg3, arg4, ticket, content, arg7);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextSevenListener(String issue, String lotteryId, String num1, String num2, String num3, String num4, String betType, RequestCallback rc) {
		FieldRequest request = FieldRequest.createWithSevenTexts(dispatcher, issue, lotteryId, num1, num2, num3, num4, betType);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextFlagListener(String arg1, String arg2, boolean arg3, RequestCallback rc) {
		ContentRequest request = ContentRequest.createWithTextPairFlag(dispatcher, arg1, arg2, arg3);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTableAccount(Hashtable data, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if(null!=account){
		// data is a raw Hashtable and is handed on as given, together with the current account's
		// user id.
		TableRequest request = TableRequest.createWithTable(dispatcher, account.userId, data);
		dispatchRequest(request, rc);
		return request.getRequestId();
		}
		return -1;
	}

	/**
	 * Gives outside code the same manager every factory here receives, so requests built elsewhere
	 * with it share this sender's dispatcher.
	 */
	public RequestManager getDispatcher() {
		return dispatcher;
	}

	public short sendIntPairAlt(int reqCode, int a, RequestCallback callback) {
		// reqCode then a under code 153, with no user id slot.
		NumericRequest r = NumericRequest.createWithIntPair(dispatcher, 153, reqCode, a);
		dispatchRequest(r, callback);// 提交请求
		return r.getRequestId();// 返回提交的数据编号
	}

	public short sendIntPairTextAccountAlt(int reqCode, int a, String c, RequestCallback callback) {
    	Account account = CaiboApp.getInstance().getCurrentAccount();
        if(null!=account){
        	// Same layout as sendIntPairWithTextAccount, with reqCode before a, but under code 24.
        	NumericRequest r = NumericRequest.createWithTextIntPairText(dispatcher, 24, account.userId, reqCode, a, c);
        	dispatchRequest(r, callback);
        	return r.getRequestId();
        }
        return -1;
    }

	public short sendIntAccountAlt(int pages, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if(null!=account){
    		// sendIntAccountC and sendIntAccountD build the same shape under codes 25 and 23.
    		NumericRequest request = NumericRequest.createWithTextInt(dispatcher, 21, account.userId, pages);
    		dispatchRequest(request, rc);
    		return request.getRequestId();
    	}
		return -1;
	}

	public short sendIntWithIntPairAlt(int first, RequestCallback rc, int second, int third) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if(null!=account){
    		// first, the constant 1, then second and third under code 70, matching the shape
    		// sendIntWithIntPair uses under 66.
    		NumericRequest request = NumericRequest.createWithUserPaging(dispatcher, 70, account.userId, String.valueOf(0), first, 1, second, third);
    		dispatchRequest(request, rc);
    		return request.getRequestId();
    	}
		return -1;
	}

	public short sendCallbackTextAlt(MessageHandler mh, String reqText) {

		// One text under code 826, using createWithArg rather than the createWithParam that
		// sendCallbackText uses.
		GenericRequest request = GenericRequest.createWithArg(dispatcher, 826, reqText);
		dispatchRequest(request, mh);
		return request.getRequestId();// 返回提交的数据编号
	}

	public short sendCallbackTextPairAlt(MessageHandler mh, String lotteryId, String issueNo) {

		// lotteryId then issueNo under code 828.
		GenericRequest request = GenericRequest.createWithKeyPair(dispatcher, 828, lotteryId, issueNo);
		dispatchRequest(request, mh);
		return request.getRequestId();// 返回提交的数据编号
	}

	public short sendEmptyAlt(RequestCallback rc) {
		// Code 352 only, with no parameters.
		GenericRequest request = GenericRequest.create(dispatcher, 352);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextAlt(RequestCallback rc, String typeCode) {
		ListRequest request = ListRequest.createWithText(dispatcher, 311, typeCode);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairAlt(RequestCallback rc, String issue, int page, int pageSize) {
		ListRequest request = ListRequest.createWithTextIntPair(dispatcher, 325, issue, page, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairAlt(RequestCallback rc, String version, String appId) {
		ContentRequest request = ContentRequest.createWithTwoTexts(dispatcher, version, appId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleAlt(RequestCallback rc, String userName, String password, String shortId) {
		SingleRequest request = SingleRequest.createWithThreeTexts(dispatcher, userName, password, shortId);
		dispatchRequest(request, rc);
		return request.getRequestId();

	}

	public short sendTextTripleIntPairAlt(RequestCallback rc, String matchTypeCode, String userId,
			String issue, int page, int pageSize) {
		// userId is passed before matchTypeCode, the same swap as in sendTextTripleIntPair but under a
		// different request code.
		ListRequest request = ListRequest.createWithTextsPaged(dispatcher, 310, userId, matchTypeCode, issue, page, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendQuadTextAlt(RequestCallback rc, String userId, String matchId, String matchType,
			String matchIssue) {
		// The same four values sendQuadText takes, but with createWithFourTexts and code 306.
		ListRequest request = ListRequest.createWithFourTexts(dispatcher, 306, userId, matchId, matchType, matchIssue);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendSixTextAlt(RequestCallback rc, String province, String city, String area,
			String gameCode, String location, String userName) {
		GenericRequest request = GenericRequest.createWithSixFields(dispatcher, 841, province, city, area, gameCode, location, userName);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairAccountB(String bank, int a, int b, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if(null!=account){
			String userId = account.userId;
			// The trailing text slot gets null, and bank goes into extraParam instead.
			NumericRequest request = NumericRequest.createWithTextIntPairText(dispatcher, 40, userId,  a, b, null);
			// extraParam is assigned before dispatchRequest, so the request already holds bank
			// when it is submitted.
			request.extraParam = bank;
			dispatchRequest(request, rc);
			return request.getRequestId();
		}
		return -1;
	}

	public short sendTextIntAlt(String userId, int pageSize, RequestCallback rc) {
		NumericRequest request = NumericRequest.createWithTextInt(dispatcher, 33, userId, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextAccountAlt(String targetUserId, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if(null!=account){
    		// The account's user id goes first and targetUserId second. sendTextAccountD, E and F
    		// build the same shape under codes 136, 137 and 144.
    		UserRequest request = UserRequest.createWithTextPair(dispatcher, 135, account.userId, targetUserId);
    		dispatchRequest(request, rc);
    		return request.getRequestId();
    	}
		return -1;
	}

	public short sendTextPairIntPairAlt(String first, String second, int reqCode, int type,
			RequestCallback rc) {
		// type goes before reqCode, and second becomes the trailing text after both numbers, under
		// code 34.
		NumericRequest request = NumericRequest.createWithTextIntPairText(dispatcher, 34, first, type, reqCode, second);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairListenerAlt(String arg1, String arg2, RequestCallback rc) {
		ContentRequest request = ContentRequest.createWithTextPair(dispatcher, arg1, arg2);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}
	public short sendTextTripleListenerAlt(String first, String second, String third, RequestCallback rc)
	{
		ContentRequest request = ContentRequest.createWithThreeTexts(dispatcher, first, second, third);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextQuadListenerAlt(String userId, String target, String content, String imageUrl, RequestCallback rc) {
		// The four texts keep their order, with no numeric code passed.
		ContentRequest request = ContentRequest.createWithTextQuad(dispatcher, userId, target, content, imageUrl);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextFiveListenerAlt(String userId, String matchIds, String notStartMatchs, String lotteryId, String issue, RequestCallback rc) {
		// All five texts keep their order under code 322.
		ListRequest request = ListRequest.createWithFiveTexts(dispatcher, 322, userId, matchIds, notStartMatchs, lotteryId, issue);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextFlagListenerAlt(String doc, String text, boolean flag, RequestCallback rc) {
		ContentRequest request = ContentRequest.createWithTwoTextsFlag(dispatcher, doc, text, flag);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	/**
	 * Returns int, so the short request id is widened; the number is the same one the
	 * short-returning methods would give.
	 */
	public int sendCountRequest(RequestCallback rc) {
		GenericRequest request = GenericRequest.createDefault(dispatcher, 418);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendIntPairTextAccountC(int page, int type, String keyword, RequestCallback rc)
	{
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if(null!=account){
			// page then type follow the account's user id, with keyword as the trailing text,
			// under code 32.
			NumericRequest request = NumericRequest.createWithTextIntPairText(dispatcher, 32, account.userId, page, type, keyword);
			dispatchRequest(request, rc);
			return request.getRequestId();
		}
		return -1;
	}

	public short sendIntAccountC(int pages, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if(null!=account){
			NumericRequest request = NumericRequest.createWithTextInt(dispatcher, 25, account.userId, pages);
			dispatchRequest(request, rc);
			return request.getRequestId();
		}
		return -1;
	}

	public short sendKeyedText(RequestCallback rc, String type) {
		KeyedRequest request = KeyedRequest.createWithText(dispatcher, type);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairC(RequestCallback rc, String lotteryId, int page, int pageSize) {
		GenericRequest request = GenericRequest.createWithTextIntPair(dispatcher, 354, lotteryId, page, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairC(RequestCallback rc, String userId, String matchTypeCode) {
		ListRequest request = ListRequest.createWithTextPair(dispatcher, 304, userId, matchTypeCode);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleC(RequestCallback rc, String arg1, String authorId, String authorNickname) {
		NumericRequest request = NumericRequest.createWithTextTriple(dispatcher, 831, arg1, authorId, authorNickname);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextQuadC(RequestCallback rc, String userId, String matchId, String matchType, String matchIssue) {
		ListRequest request = ListRequest.createWithFourFields(dispatcher, 307, userId, matchId, matchType, matchIssue);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairAccountC2Alt(String filterBank, int page, int pagesize, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		// When there is no current account this fixed string is used as the user id, and the
		// request is still sent. The method never returns -1.
		String userId="99999999999999999";
		if(null!=account){
			userId = account.userId;
		}
		// pagesize goes before page here, and filterBank is the trailing text.
		NumericRequest request = NumericRequest.createWithTextIntPairText(dispatcher, 53, userId, pagesize, page, filterBank);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntAccountC(String filterBank, int page, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		// With no account the user id is an empty string, and the request is still submitted.
		String userId ="";
		if(null!=account){
			userId = account.userId;
		}
		NumericRequest request = NumericRequest.createWithTextInt(dispatcher, 39, userId, page);
		// filterBank travels in extraParam rather than in a factory argument and is assigned
		// before dispatch, as in sendTextIntPairAccountB.
		request.extraParam = filterBank;
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextAccountC(String userName, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		// The account only has to exist. Its user id is not passed, since the factory receives
		// just userName. With no account the result is still -1.
		if (null != account) {
			UserRequest request = UserRequest.createWithText(dispatcher, 295, userName);
			dispatchRequest(request, rc);
			return request.getRequestId();
		}
		return -1;
	}

	public short sendTextPairC2(String userId, String platform, RequestCallback rc) {
		FieldRequest request = FieldRequest.createWithKeyPair(dispatcher, userId, platform);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleC2(String tweetId, String userName, String password, RequestCallback rc) {
		ContentRequest request = ContentRequest.createWithKeyTriple(dispatcher, tweetId, userName, password);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextQuadC2(String matchId, String matchType, String matchIssue, String matchNo, RequestCallback rc) {
		// The same four values as sendTextQuadListenerD, but under code 313 with
		// createWithFourValues.
		ListRequest request = ListRequest.createWithFourValues(dispatcher, 313, matchId, matchType, matchIssue, matchNo);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public int sendCountRequestD(RequestCallback rc) {
		// Built with create and code 419, with no parameters. The id is returned as int.
		NumericRequest request = NumericRequest.create(dispatcher, 419);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendIntAccountD(int pages, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if (null != account) {
			NumericRequest request = NumericRequest.createWithTextInt(dispatcher, 23,
					account.userId, pages);
			dispatchRequest(request, rc);
			return request.getRequestId();
		}
		return -1;
	}

	public short sendKeyedTextD(RequestCallback rc, String arg1) {
		KeyedRequest request = KeyedRequest.createWithKey(dispatcher, arg1);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairD(RequestCallback rc, String userId, int page, int pageSize) {
		// Both numbers are turned into text first: page 2 and pageSize 20 reach the factory as "2"
		// and "20".
		IndexedRequest request = IndexedRequest.createWithTextTriple(dispatcher, 355, userId, String.valueOf(page), String.valueOf(pageSize));
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairD(RequestCallback rc, String recordId, String recordType) {
		ListRequest request = ListRequest.createWithTwoTexts(dispatcher, 326, recordId, recordType);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleD(RequestCallback rc, String arg1, String arg2, String arg3) {
		GenericRequest request = GenericRequest.createWithTextTriple(dispatcher, 790, arg1, arg2, arg3);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextQuadD(RequestCallback rc, String leagueId, String season, String seasonType, String teamId) {
		GenericRequest request = GenericRequest.createWithFourTexts(dispatcher, 822, leagueId, season, seasonType, teamId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairListenerD(String userId, int pageSize, int page, RequestCallback rc) {
		// pageSize comes before page here, matching the parameter order. The E and F variants
		// build the same request under codes 130 and 132.
		UserRequest request = UserRequest.createWithTextIntPair(dispatcher, 148, userId, pageSize, page);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntListenerD(String userId, int pageSize, RequestCallback rc) {
		// The paired one-number form of the method above, under code 147. Its E and F variants use
		// codes 129 and 131.
		UserRequest request = UserRequest.createWithTextInt(dispatcher, 147, userId, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextAccountD(String targetUserId, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if (null != account) {
			UserRequest request = UserRequest.createWithTextPair(dispatcher, 136, account.userId, targetUserId);
			dispatchRequest(request, rc);
			return request.getRequestId();
		}
		return -1;
	}

	public short sendTextPairListenerD(String userName, String deviceId, RequestCallback rc) {
		FieldRequest request = FieldRequest.createWithValuePair(dispatcher, userName, deviceId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleListenerD(String commentId, String userName, String password, RequestCallback rc) {
		ContentRequest request = ContentRequest.createWithValueTriple(dispatcher, commentId, userName, password);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextQuadListenerD(String matchId, String matchType, String matchIssue, String matchNo, RequestCallback rc) {
		ListRequest request = ListRequest.createWithFourParams(dispatcher, 320, matchId, matchType, matchIssue, matchNo);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public int sendCountRequestE(RequestCallback rc) {
		// createDefault with code 420 and nothing else. The id is returned as int.
		NumericRequest request = NumericRequest.createDefault(dispatcher, 420);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendIntListenerE(int arg1, RequestCallback rc) {
		NumericRequest request = NumericRequest.createWithInt(dispatcher, 72, arg1);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendKeyedTextE(RequestCallback rc, String issue) {
		KeyedRequest request = KeyedRequest.createWithName(dispatcher, issue);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairE(RequestCallback rc, String userId, int page, int pageSize) {
		// Same conversion as sendTextIntPairD, so page 3 and pageSize 10 become "3" and "10", here
		// under code 360.
		IndexedRequest request = IndexedRequest.createWithTextTriple(dispatcher, 360, userId, String.valueOf(page), String.valueOf(pageSize));
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairE(RequestCallback rc, String arg1, String arg2) {
		ListRequest request = ListRequest.createWithKeyPair(dispatcher, 328, arg1, arg2);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleE(RequestCallback rc, String userId, String tweetId, String arg3) {
		NumericRequest request = NumericRequest.createWithThreeTexts(dispatcher, 836, userId, tweetId, arg3);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextQuadE(RequestCallback rc, String searchId, String appId, String clientVersion, String userName) {
		GenericRequest request = GenericRequest.createWithTextQuad(dispatcher, 864, searchId, appId, clientVersion, userName);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairListenerE(String userId, int pageSize, int page, RequestCallback rc) {
		UserRequest request = UserRequest.createWithTextIntPair(dispatcher, 130, userId, pageSize, page);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntListenerE(String userId, int pageSize, RequestCallback rc) {
		UserRequest request = UserRequest.createWithTextInt(dispatcher, 129, userId, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextAccountE(String targetUserId, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if (null != account) {
			UserRequest request = UserRequest.createWithTextPair(dispatcher, 137, account.userId, targetUserId);
			dispatchRequest(request, rc);
			return request.getRequestId();
		}
		return -1;
	}

	public short sendTextPairListenerE(String userName, String mobile, RequestCallback rc) {
		FieldRequest request = FieldRequest.createWithParamPair(dispatcher, userName, mobile);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleListenerE(String authorId, String userName, String password, RequestCallback rc) {
		ContentRequest request = ContentRequest.createWithParamTriple(dispatcher, authorId, userName, password);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendIntListenerF(int arg1, RequestCallback rc) {
		// One number under code 152, built with createWithIndex instead of createWithInt.
		NumericRequest request = NumericRequest.createWithIndex(dispatcher, 152, arg1);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendEmptyListenerF(RequestCallback rc) {
		SingleRequest request = SingleRequest.create(dispatcher);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendKeyedTextF(RequestCallback rc, String userId) {
		KeyedRequest request = KeyedRequest.createWithId(dispatcher, userId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairF(RequestCallback rc, String arg1, String arg2) {
		ListRequest request = ListRequest.createWithParamPair(dispatcher, 327, arg1, arg2);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairListenerF(String userId, int pageSize, int page, RequestCallback rc) {
		UserRequest request = UserRequest.createWithTextIntPair(dispatcher, 132, userId, pageSize, page);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntListenerF(String userId, int pageSize, RequestCallback rc) {
		UserRequest request = UserRequest.createWithTextInt(dispatcher, 131, userId, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextAccountF(String targetUserId, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if (null != account) {
			UserRequest request = UserRequest.createWithTextPair(dispatcher, 144, account.userId, targetUserId);
			dispatchRequest(request, rc);
			return request.getRequestId();
		}
		return -1;
	}

	public short sendTextPairListenerF(String authorId, String tweetId, RequestCallback rc) {
		NumericRequest request = NumericRequest.createWithTwoTexts(dispatcher, 289, authorId, tweetId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleListenerF(String arg1, String userId, String content, RequestCallback rc) {
		ContentRequest request = ContentRequest.createWithTextTriple(dispatcher, arg1, userId, content);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendIntListenerG(int arg1, RequestCallback rc) {
		// Shares code 408 with sendIntPair, but sends a single number instead of a pair.
		NumericRequest request = NumericRequest.createWithNumber(dispatcher, 408, arg1);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendEmptyListenerG(RequestCallback rc) {
		SingleRequest request = SingleRequest.createDefault(dispatcher);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendKeyedTextG(RequestCallback rc, String issue) {
		KeyedRequest request = KeyedRequest.createWithCode(dispatcher, issue);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairG(RequestCallback rc, String userId, String appId) {
		// sendTextPairH takes the same two texts but uses createWithTwoTexts and code 357.
		IndexedRequest request = IndexedRequest.createWithTextPair(dispatcher, 356, userId, appId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairListenerG(String keywords, int page, int pageSize, RequestCallback rc) {
		// keywords, page and pageSize in order under code 82. sendTextIntPairListenerH builds the
		// same request under code 84.
		PagedRequest request = PagedRequest.createWithTextIntPair(dispatcher, 82, keywords, page, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextListenerG(String tweetId, RequestCallback rc) {
		ContentRequest request = ContentRequest.createWithKey(dispatcher, tweetId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairListenerG(String userId, String issue, RequestCallback rc) {
		ListRequest request = ListRequest.createWithValuePair(dispatcher, 321, userId, issue);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleListenerG(String userName, String uuid, String code, RequestCallback rc) {
		FieldRequest request = FieldRequest.createWithThreeTexts(dispatcher, userName, uuid, code);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendEmptyListenerH(RequestCallback rc) {
		SingleRequest request = SingleRequest.createBlank(dispatcher);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendKeyedTextH(RequestCallback rc, String issue) {
		KeyedRequest request = KeyedRequest.createWithValue(dispatcher, issue);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairH(RequestCallback rc, String userId, String appId) {
		IndexedRequest request = IndexedRequest.createWithTwoTexts(dispatcher, 357, userId, appId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextIntPairListenerH(String keywords, int page, int pageSize, RequestCallback rc) {
		PagedRequest request = PagedRequest.createWithTextIntPair(dispatcher, 84, keywords, page, pageSize);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextListenerH(String arg1, RequestCallback rc) {
		// Only the single text goes in, with no code passed.
		FieldRequest request = FieldRequest.createWithText(dispatcher, arg1);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleListenerH(String userName, String uuid, String newPassword, RequestCallback rc) {
		FieldRequest request = FieldRequest.createWithKeyTriple(dispatcher, userName, uuid, newPassword);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendEmptyListenerI(RequestCallback rc) {
		SingleRequest request = SingleRequest.createBasic(dispatcher);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendKeyedTextI(RequestCallback rc, String userId) {
		KeyedRequest request = KeyedRequest.createWithParam(dispatcher, userId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairI(RequestCallback rc, String issue, String page) {
		KeyedRequest request = KeyedRequest.createWithTextPair(dispatcher, issue, page);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextItemI(String tweetId, RequestCallback rc) {
		// Built with the plain constructor, and the content field is assigned before dispatch so
		// it is part of the submitted request. sendTextItemJ does the same under code 102.
		ContentRequest request = new ContentRequest(dispatcher, 101);
		request.content = tweetId;
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleTableI(String arg1, String userId, String arg3, RequestCallback rc){
		TableRequest request = TableRequest.createWithTextTriple(dispatcher, arg1, userId, arg3);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendEmptyListenerJ(RequestCallback rc) {
		SingleRequest request = SingleRequest.createPlain(dispatcher);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendKeyedTextJ(RequestCallback rc, String userId) {
		KeyedRequest request = KeyedRequest.createWithArg(dispatcher, userId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairJ(RequestCallback rc, String page, String userId) {
		KeyedRequest request = KeyedRequest.createWithTwoTexts(dispatcher, page, userId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextItemJ(String tweetId, RequestCallback rc) {
		ContentRequest request = new ContentRequest(dispatcher, 102);
		request.content = tweetId;
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextTripleAccountJ(String first, String second, String third, RequestCallback rc) {
		Account account = CaiboApp.getInstance().getCurrentAccount();
		if (null != account) {
			// first moves to the end: the factory receives the account's user id, then second,
			// third and first.
			TableRequest request = TableRequest.createWithTextQuad(dispatcher, account.userId, second, third, first);
			dispatchRequest(request, rc);
			return request.getRequestId();
		}
		return -1;
	}

	public short sendGenericK(RequestCallback rc) {
		// Code 835 only, with no parameters.
		GenericRequest request = GenericRequest.createBlank(dispatcher, 835);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextGenericK(RequestCallback rc, String searchKey) {
		// The code is written in hex here, unlike most codes in this class.
		GenericRequest request = GenericRequest.createWithText(dispatcher, 0x184, searchKey);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendKeyedTextPairK(RequestCallback rc, String page, String issue) {
		KeyedRequest request = KeyedRequest.createWithKeyPair(dispatcher, page, issue);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextItemK(String messageId, RequestCallback rc) {
		ContentRequest request = ContentRequest.createWithName(dispatcher, messageId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendGenericL(RequestCallback rc) {
		GenericRequest request = GenericRequest.createPlain(dispatcher, 848);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextGenericL(RequestCallback rc, String playId) {
		// playId goes under code 414 through createWithKey. sendTextGenericM sends the same text
		// through createWithName under 415.
		GenericRequest request = GenericRequest.createWithKey(dispatcher, 414, playId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairL(RequestCallback rc, String lotteryId, String page) {
		SingleRequest request = SingleRequest.createWithTextPair(dispatcher, lotteryId, page);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextItemL(String userName, RequestCallback rc) {
		ContentRequest request = ContentRequest.createWithId(dispatcher, userName);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendGenericM(RequestCallback rc) {
		GenericRequest request = GenericRequest.createBasic(dispatcher, 853);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextGenericM(RequestCallback rc, String playId) {
		GenericRequest request = GenericRequest.createWithName(dispatcher, 415, playId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextPairM(RequestCallback rc, String page, String userId) {
		SingleRequest request = SingleRequest.createWithTwoTexts(dispatcher, page, userId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public int getCountN(RequestCallback rc, String playId) {
		// Returns int, so the short id is widened, as with getCountO below.
		GenericRequest request = GenericRequest.createWithId(dispatcher, 416, playId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public int getCountO(RequestCallback rc, String issue) {
		GenericRequest request = GenericRequest.createWithCode(dispatcher, 417, issue);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextP(RequestCallback rc, String nickname) {
		// No code is passed; the nickname is the only value in the request.
		SingleRequest request = SingleRequest.createWithText(dispatcher, nickname);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextQ(RequestCallback rc, String orderId) {
		SingleRequest request = SingleRequest.createWithKey(dispatcher, orderId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextR(RequestCallback rc, String userId) {
		// userId is the only value, under code 409.
		NumericRequest request = NumericRequest.createWithText(dispatcher, 409, userId);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextS(RequestCallback rc, String arg1) {
		SingleRequest request = SingleRequest.createWithName(dispatcher, arg1);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	public short sendTextT(RequestCallback rc, String arg1) {
		// The single text goes under code 840 through createWithValue.
		GenericRequest request = GenericRequest.createWithValue(dispatcher, 840, arg1);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}

	/** PK search by key: SearchResultHandler reads the answer as 0x179 (PKData[]). */
	public short searchPk(RequestCallback rc, String key) {
		// Uses the same factory as sendTextGenericK, with only the code and the text changing.
		GenericRequest request = GenericRequest.createWithText(dispatcher, 0x179, key);
		dispatchRequest(request, rc);
		return request.getRequestId();
	}
}
