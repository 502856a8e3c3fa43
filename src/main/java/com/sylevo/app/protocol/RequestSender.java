package com.sylevo.app.protocol;

import android.content.Context;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.app.task.ServerRequest;
import com.sylevo.app.task.ServiceTask;
import com.sylevo.app.task.UserTask;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.app.message.BasicPacket;
import com.sylevo.message.TripleTextPacket;
import com.sylevo.message.TripleNamePacket;
import com.sylevo.message.SubjectBodyPacket;
import com.sylevo.message.TitleCodeLevelPacket;
import com.sylevo.message.KeyValuePacket;
import com.sylevo.message.TextShortPacket;
import com.sylevo.message.CountTotalPacket;
import com.sylevo.message.LabelRangePacket;
import com.sylevo.message.ContentPacket;
import com.sylevo.message.RegionZonePacket;
import com.sylevo.message.TextModePacket;
import com.sylevo.message.TitleAuthorPriorityPacket;
import com.sylevo.message.StatsPacket;
import com.sylevo.message.NameAliasPacket;
import com.sylevo.message.BookPacket;
import com.sylevo.message.BytePacketA;
import com.sylevo.message.LabelNotePacket;
import com.sylevo.message.ComplexTextPacket;
import com.sylevo.message.IntPairPacket;
import com.sylevo.message.SingleLabelPacket;
import com.sylevo.message.EmptyPacket;
import com.sylevo.message.HeadBodyTailPacket;
import com.sylevo.message.CodeMessagePacket;
import com.sylevo.message.SummaryPacket;
import com.sylevo.message.OwnerTitleUrlPacket;
import com.sylevo.message.StatusLevelPacket;
import com.sylevo.message.TokenPacket;
import com.sylevo.message.ContactPacket;
import com.sylevo.message.NamedTextPacket;
import com.sylevo.message.ModePacket;
import com.sylevo.message.ExtraPacket;
import com.sylevo.message.FlagPacket;
import com.sylevo.message.BytePacketB;
import com.sylevo.message.SizePacket;
import com.sylevo.message.RemarkPacket;
import com.sylevo.message.PublicationPacket;
import com.sylevo.message.TagPacket;
import com.sylevo.message.LocationPacket;
import com.sylevo.message.LinkData;
import com.sylevo.app.message.ReportPacket;
import com.sylevo.app.message.SearchPacket;
import com.sylevo.message.UserSimpleData;
import com.sylevo.message.SimpleUserData;
import com.sylevo.app.message.OrderPacket;
import com.sylevo.app.message.PaymentPacket;
import com.sylevo.app.message.ProfilePacket;
import com.sylevo.app.message.TransferPacket;
import com.sylevo.app.message.GroupPacket;
import com.sylevo.app.message.BetPacket;
import com.sylevo.app.message.AccountPacket;
import com.sylevo.app.message.QueryPacket;
import com.sylevo.app.message.CommentPacket;
import com.sylevo.app.message.RechargePacket;
import com.sylevo.app.message.SchemePacket;
import com.sylevo.message.DetailPacket;
import com.sylevo.message.RecordListPacket;
import com.sylevo.message.PageCountData;
import com.sylevo.message.MatchBetPacket;
import com.sylevo.message.PairPacket;
import com.sylevo.message.StatusData;
import com.sylevo.message.SimpleIdData;
import com.sylevo.message.ZhuiHaoRequest;
import com.sylevo.message.AddressData;
import com.sylevo.message.TeamScorePacket;
import com.sylevo.message.PageSizePacket;
import com.sylevo.message.StatusPacket;
import com.sylevo.message.LabelPacket;
import com.sylevo.app.message.FollowData;
import com.sylevo.message.RangePacket;
import com.sylevo.message.LeftRightPacket;
import com.sylevo.message.UpperLowerPacket;
import com.sylevo.app.message.MessagePacket;
import com.sylevo.app.message.NoticePacket;
import com.sylevo.app.message.TicketPacket;
import com.sylevo.app.message.FeedbackPacket;
import com.sylevo.app.message.SharePacket;
import com.sylevo.app.message.InvitePacket;
import com.sylevo.app.message.ArticlePacket;
import com.sylevo.app.message.ReplyPacket;
import com.sylevo.app.message.FavoritePacket;
import com.sylevo.app.message.ScorePacket;
import com.sylevo.app.message.AwardPacket;
import com.sylevo.app.message.NewsData;
import com.sylevo.app.message.TopicData;
import com.sylevo.app.message.PrizePacket;
import com.sylevo.app.message.ResultPacket;
import com.sylevo.app.message.FriendData;
import com.sylevo.app.message.DrawPacket;
import com.sylevo.request.RequestBean;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.net.RequestManager;
import com.zentarex.common.net.RequestTask;
import com.zentarex.common.connection.ConnectionManager;
import com.sylevo.caibo.service.RequestDispatcher;

/**
 * Turns each packet type into a task from UserTask, ServerRequest or ServiceTask and queues it on
 * one RequestManager. The factory arguments are positional, and each send method passes the
 * packet's getters in its own order. Swapping two getters of the same type still compiles but puts
 * the fields in other slots. Every send method returns the id of the task it queued.
 */
public class RequestSender {

	private Context context;

	/**
	 * Package-private and shared by every task built here. The response handler set in the
	 * constructor is attached to this same instance.
	 */
	RequestManager requestQueue;

	public RequestSender(Context mContext) {

		this.context = mContext;
		requestQueue = new RequestManager();

		// The handler gets the queue it serves and a parser of its own. It is attached before the
		// constructor returns, so it is in place before this sender can add any task.
		RequestDispatcher response = new RequestDispatcher(requestQueue,
				new ConnectionManager());
		requestQueue.setDispatcher(response);
	}

	/**
	 * Tasks added straight to this queue skip sendRequest, so no callback is set on them and no
	 * request bean is stored for them.
	 */
	public RequestManager getRequestQueue() {
		return requestQueue;
	}

	
	/**
	 * Request code is fixed at 0x0a00. The key and callback go only to the factory. sendRequest
	 * receives null for callback, key and bean, so nothing is stored under requestKey.
	 */
	public short send(ClientInfo clientInfo, String requestKey, ActionCallback callback) {

		UserTask mTask = UserTask.createTask(this.context, requestQueue, 0x0a00, clientInfo, requestKey, callback);
		sendRequest(mTask, null, null, null);
		return mTask.getRequestId();
	}	

	/**
	 * Common tail of every send method. The bean is stored only when the key is neither null nor
	 * empty and the bean is non-null, so an empty key counts as no key. The callback is set before
	 * the task is queued, so it is already present once the queue holds the task.
	 */
	protected short sendRequest(RequestTask mTask, RequestCallback requestCallback,
			String requestKey, RequestBean requestBean) {

		if (requestKey != null && !requestKey.equals("") && requestBean != null) {
			CaiboApp.putRequestBean(requestKey, requestBean);
		}
		mTask.setCallback(requestCallback);
		requestQueue.submit(mTask);
		return mTask.getRequestId();
	}

	/**
	 * Request code is fixed at 0x044f. No key or bean is passed, so no request bean is stored.
	 */
	public short send(RequestCallback callback, ClientInfo clientInfo) {

		UserTask mTask = UserTask.createTask3(this.context, requestQueue, 0x044f, clientInfo);
		sendRequest(mTask, callback, null, null);
		return mTask.getRequestId();
	}

	
	/**
	 * The packet supplies the task's fields and the callback, and it is also the bean stored under
	 * requestKey. This holds for every packet overload below. A null packet throws
	 * NullPointerException at its first getter, before anything is queued.
	 */
	public short send(String requestKey, BasicPacket mPayload) {

		UserTask mTask = UserTask.createTask2(context, requestQueue, mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Option goes in before detail and value. TripleNamePacket below starts with value instead, so
	 * the two packets fill the same createRequest2 slots in different orders.
	 */
	public short send(String requestKey, TripleTextPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest2(context, 
				requestQueue, mPayload.getRequestId(),
				mPayload.getOption(), mPayload.getDetail(), mPayload.getValue(),
				mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, TripleNamePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest2(context, 
				requestQueue, mPayload.getRequestId(),
				mPayload.getValue(), mPayload.getOption(), mPayload.getExtra(),
				mPayload.getDetail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Detail sits between value and option, the reverse of KeyValuePacket's value, detail, option,
	 * which goes to createRequest instead.
	 */
	public short send(String requestKey, SubjectBodyPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest2(context, 
				requestQueue, mPayload.getRequestId(),
				mPayload.getValue(), mPayload.getDetail(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, TitleCodeLevelPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), mPayload.getDetail(), 
				mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, KeyValuePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getDetail(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, TextShortPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getDetail(),
				mPayload.getOption(), mPayload.getExtra(), 
				mPayload.getData());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, CountTotalPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(), 
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, LabelRangePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, ContentPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, RegionZonePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue,
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(), 
				mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The (int) cast fixes which createRequest overload is bound. Dropping it may bind a different
	 * overload if getRequestCode returns a narrower type.
	 */
	public short send(String requestKey, TextModePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue,
				(int) mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(), 
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, TitleAuthorPriorityPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, 
				requestQueue, mPayload.getRequestId(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getExtra(),
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The request code is fixed at (short) 0x643, and the packet's own getRequestCode is never
	 * read. Value is the last of the thirteen arguments.
	 */
	public short send(String requestKey, StatsPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, 
				requestQueue, (short) 0x643, mPayload.getOption(),
				mPayload.getDetail(), mPayload.getExtra(), 
				mPayload.getData(), mPayload.getInfo(),
				mPayload.getSetting(), mPayload.getContent(),
				mPayload.getField(), mPayload.getItem(),
				mPayload.getEntry(), mPayload.getAttribute(),
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The (int) cast selects the overload, as for TextModePacket.
	 */
	public short send(String requestKey, NameAliasPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				(int) mPayload.getRequestId(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Option comes last, after the eight other fields.
	 */
	public short send(String requestKey, BookPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getDetail(), 
				mPayload.getExtra(), mPayload.getData(), mPayload.getInfo(), 
				mPayload.getSetting(), mPayload.getContent(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, BytePacketA mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, LabelNotePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getDetail(), mPayload.getData(), 
				mPayload.getExtra(), mPayload.getValue(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, ComplexTextPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(),
				mPayload.getExtra(), mPayload.getData(), 
				mPayload.getInfo(), mPayload.getSetting(),
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, IntPairPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue,
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(),
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, SingleLabelPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest2(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, EmptyPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The (int) cast selects the overload, as for TextModePacket.
	 */
	public short send(String requestKey, HeadBodyTailPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				(int) mPayload.getRequestId(), mPayload.getOption(),
				mPayload.getDetail(), mPayload.getValue(), 
				mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, CodeMessagePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(),
				mPayload.getValue(), mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The whole packet goes to createRequest, so that factory decides which fields are sent. The
	 * other overloads that pass only mPayload work the same way.
	 */
	public short send(String requestKey, SummaryPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, OwnerTitleUrlPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, StatusLevelPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, TokenPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Twelve fields in this order, ending with option, item and entry. sendAlt(ContactPacket) uses
	 * the same order but stops before item and entry.
	 */
	public short send(String requestKey, ContactPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getExtra(), 
				mPayload.getContent(), mPayload.getData(), 
				mPayload.getInfo(), mPayload.getSetting(), 
				mPayload.getField(), mPayload.getDetail(), 
				mPayload.getOption(), mPayload.getItem(), 
				mPayload.getEntry());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, NamedTextPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), 
				mPayload.getOption(), mPayload.getDetail(), mPayload.getExtra(), 
				mPayload.getData());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, ModePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, ExtraPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, FlagPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, BytePacketB mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * ServiceTask takes four fields before the request code, not the code first as the other
	 * factories do.
	 */
	public short send(String requestKey, SizePacket mPayload) {

		ServiceTask mTask = ServiceTask.createTask(context, requestQueue, 
				mPayload.getOption(), mPayload.getDetail(), mPayload.getExtra(), 
				mPayload.getData(), mPayload.getRequestId(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The (int) cast selects the overload, as for TextModePacket.
	 */
	public short send(String requestKey, RemarkPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				(int) mPayload.getRequestId(), mPayload.getValue(),
				mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, PublicationPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getDetail(),
				mPayload.getExtra(), mPayload.getOption(), 
				mPayload.getData(), mPayload.getInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, TagPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest2(context, requestQueue,
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, LocationPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getExtra(), mPayload.getData(),
				mPayload.getInfo(), mPayload.getEntry(), 
				mPayload.getItem(), mPayload.getField(), mPayload.getContent(),
				mPayload.getSetting());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, LinkData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Goes through createRequest3, with extra passed before detail.
	 */
	public short send(String requestKey, ReportPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest3(context, requestQueue, mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), mPayload.getExtra(), mPayload.getDetail());

		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, SearchPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getData(), 
				mPayload.getOption(), mPayload.getDetail(), mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, UserSimpleData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, SimpleUserData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, OrderPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(), 
				mPayload.getExtra(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, PaymentPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getDetail(), 
				mPayload.getExtra(), mPayload.getData(), 
				mPayload.getInfo(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, ProfilePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getData(), mPayload.getSetting(), 
				mPayload.getInfo(), mPayload.getDetail(), mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Goes through createTask4, the only use of that factory here.
	 */
	public short send(String requestKey, TransferPacket mPayload) {

		UserTask mTask = UserTask.createTask4(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * ServiceTask with the code first: code, option, value. Compare SizePacket, where the code
	 * comes later.
	 */
	public short send(String requestKey, GroupPacket mPayload) {

		ServiceTask mTask = ServiceTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, BetPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(), 
				mPayload.getInfo(), mPayload.getSetting(), 
				mPayload.getContent(), mPayload.getField(),
				mPayload.getExtra(), mPayload.getData(), 
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, AccountPacket mPayload) {

		// createTask2 with value first and content last, nine fields in all.
		UserTask mTask = UserTask.createTask2(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getExtra(), 
				mPayload.getData(), mPayload.getInfo(), 
				mPayload.getSetting(), mPayload.getContent());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, QueryPacket mPayload) {

		// createTask2 with only the request code and value.
		UserTask mTask = UserTask.createTask2(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, CommentPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(),
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();

	}

	
	/**
	 * createTask2 with option last. sendAlt(RechargePacket) uses createTask and leaves option out.
	 */
	public short send(String requestKey, RechargePacket mPayload) {

		UserTask mTask = UserTask.createTask2(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getDetail(), 
				mPayload.getExtra(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, SchemePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(),
				mPayload.getDetail(), mPayload.getExtra(), mPayload.getData(),
				mPayload.getInfo(), mPayload.getSetting(), mPayload.getContent(),
				mPayload.getField(), mPayload.getItem());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, DetailPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(),
				mPayload.getExtra(), mPayload.getData(), 
				mPayload.getInfo(), mPayload.getSetting(),
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * createTask with seven fields. sendOther, sendOther2 and sendOther3 send this same packet
	 * through other factories or with other fields.
	 */
	public short send(String requestKey, RecordListPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getExtra(),	
				mPayload.getData(), mPayload.getInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, PageCountData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, MatchBetPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), 
				mPayload.getOption(), mPayload.getDetail(),
				mPayload.getExtra(), mPayload.getData(), 
				mPayload.getInfo(), mPayload.getSetting(),
				mPayload.getContent(), mPayload.getField(),
				mPayload.getEntry(), mPayload.getItem());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, PairPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue,
				mPayload.getRequestId(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, StatusData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, SimpleIdData mPayload) {

		ServerRequest mTask = ServerRequest
				.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, ZhuiHaoRequest mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context,
				requestQueue, mPayload.getRequestId(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getValue());
		sendRequest(mTask,  mPayload.getCallback(), requestKey,mPayload);
		return mTask.getRequestId();
	}


	
	public short send(String requestKey, AddressData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context,
				requestQueue, mPayload.getRequestId(), mPayload.getOption(),
				mPayload.getDetail(), mPayload.getExtra(), 
				mPayload.getData(), mPayload.getValue());
		sendRequest(mTask,  mPayload.getCallback(), requestKey,mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, TeamScorePacket mPayload) {

		// createTask2 with detail and extra ahead of option and value.
		UserTask mTask = UserTask.createTask2(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getDetail(), mPayload.getExtra(), 
				mPayload.getOption(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Extra, setting and content come before value. Option is not sent here.
	 * sendAlt(PageSizePacket) adds it just before detail.
	 */
	public short send(String requestKey, PageSizePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getExtra(), mPayload.getSetting(), 
				mPayload.getContent(), mPayload.getValue(), 
				mPayload.getData(), mPayload.getInfo(),	
				mPayload.getDetail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * createTask3 with code, value, option.
	 */
	public short send(String requestKey, StatusPacket mPayload) {

		UserTask mTask = UserTask.createTask3(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, LabelPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest2(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(),
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, FollowData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * createTask3 like StatusPacket, with detail added at the end.
	 */
	public short send(String requestKey, RangePacket mPayload) {

		UserTask mTask = UserTask.createTask3(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(),
				mPayload.getDetail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, LeftRightPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getExtra(), 
				mPayload.getOption(), mPayload.getDetail(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, UpperLowerPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(), 
				mPayload.getData(), mPayload.getExtra(), 
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, MessagePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getExtra(), 
				mPayload.getData(), mPayload.getInfo(), 
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, NoticePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getExtra(), 
				mPayload.getData(), mPayload.getInfo(), 
				mPayload.getSetting());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, TicketPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getDetail(), 
				mPayload.getExtra(), mPayload.getData(), 
				mPayload.getInfo(), mPayload.getSetting(),
				mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, FeedbackPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), 
				mPayload.getDetail(), mPayload.getExtra(), 
				mPayload.getData(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, SharePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(),
				mPayload.getDetail(), mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();

	}

	
	public short send(String requestKey, InvitePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getValue(), mPayload.getRequestId(), mPayload.getDetail(), 
				mPayload.getExtra(), mPayload.getOption(), 
				mPayload.getData(), mPayload.getInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, ArticlePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), 
				mPayload.getSetting(), mPayload.getDetail(), mPayload.getExtra(), 
				mPayload.getContent(), mPayload.getData(), 
				mPayload.getField(), mPayload.getItem(), 
				mPayload.getInfo(), mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, ReplyPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest2(context,
				requestQueue, mPayload.getRequestId(), 
				mPayload.getValue(), mPayload.getExtra(),
				mPayload.getOption(), mPayload.getDetail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}
	
	
	public short send(String requestKey, FavoritePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue,
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getExtra(), 
				mPayload.getDetail(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, ScorePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getExtra(), 
				mPayload.getData(), mPayload.getInfo(), mPayload.getSetting(), 
				mPayload.getContent(), mPayload.getField(), 
				mPayload.getValue(), mPayload.getDetail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, AwardPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getData(), mPayload.getInfo(),
				mPayload.getSetting(), mPayload.getContent(), mPayload.getDetail(), 
				mPayload.getField(), mPayload.getItem(), 
				mPayload.getValue(), mPayload.getEntry(), 
				mPayload.getExtra(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, NewsData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, TopicData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, PrizePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getDetail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, ResultPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getOption(), mPayload.getDetail(), 
				mPayload.getValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	public short send(String requestKey, FriendData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * createTask2 with value, option, detail.
	 */
	public short send(String requestKey, DrawPacket mPayload) {
		UserTask mTask = UserTask.createTask2(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getDetail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Same field order as send(ContactPacket) but stops after option, so item and entry are not
	 * sent and a shorter createRequest overload is bound.
	 */
	public short sendAlt(String requestKey, ContactPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue,
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getExtra(), 
				mPayload.getContent(), mPayload.getData(), mPayload.getInfo(), 
				mPayload.getSetting(), mPayload.getField(), 
				mPayload.getDetail(), mPayload.getOption());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}


	
	/**
	 * Uses createTask rather than createTask2 and leaves option out. Value, detail and extra keep
	 * their order from send(RechargePacket).
	 */
	public short sendAlt(String requestKey, RechargePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getDetail(), 
				mPayload.getExtra());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * createTask3 with value, option, detail, info. Extra and data are not sent.
	 */
	public short sendOther(String requestKey, RecordListPacket mPayload) {

		UserTask mTask = UserTask.createTask3(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Same order as send(PageSizePacket) with option inserted between info and detail.
	 */
	public short sendAlt(String requestKey, PageSizePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getExtra(), mPayload.getSetting(), 
				mPayload.getContent(), mPayload.getValue(), mPayload.getData(), 
				mPayload.getInfo(), mPayload.getOption(),	mPayload.getDetail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Builds a ServerRequest rather than the UserTask used by send(TicketPacket), and sends only
	 * value and detail.
	 */
	public short sendAlt(String requestKey, TicketPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, 
				requestQueue, mPayload.getRequestId(), mPayload.getValue(),
				mPayload.getDetail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Same seven fields in the same order as send(RecordListPacket), but built by createTask2
	 * instead of createTask.
	 */
	public short sendOther2(String requestKey, RecordListPacket mPayload) {

		UserTask mTask = UserTask.createTask2(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getOption(), 
				mPayload.getDetail(), mPayload.getExtra(), mPayload.getData(), 
				mPayload.getInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * createTask2 with detail ahead of option. Data is not sent, and info comes right after extra.
	 */
	public short sendOther3(String requestKey, RecordListPacket mPayload) {

		UserTask mTask = UserTask.createTask2(context, requestQueue, 
				mPayload.getRequestId(), mPayload.getValue(), mPayload.getDetail(), 
				mPayload.getOption(), mPayload.getExtra(), 
				mPayload.getInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

}
