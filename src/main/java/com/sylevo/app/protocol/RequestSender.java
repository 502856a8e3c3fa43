/*
 * Builds network tasks from request packets and queues them on a RequestManager that this sender
 * creates and owns. Each send overload takes a packet, calls a static factory on UserTask,
 * ServerRequest or HemaiTask with the context, the shared queue and the packet's fields, and hands
 * the task to sendRequest. sendRequest may record the packet in CaiboApp under the caller's key,
 * attaches the packet's RequestCallback and submits the task. Several overloads first branch on
 * the packet's request id to a sendAlt or sendOther variant that sends a different set of fields.
 */
package com.sylevo.app.protocol;

import android.content.Context;

import com.sylevo.protocol.client.ClientInfo;
import com.sylevo.app.task.ServerRequest;
import com.sylevo.app.task.HemaiTask;
import com.sylevo.app.task.UserTask;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.message.AddressData;
import com.sylevo.message.BetDetailPacket;
import com.sylevo.protocol.message.BetSchemePacket;
import com.sylevo.message.BookPacket;
import com.sylevo.message.BytePacketA;
import com.sylevo.message.BytePacketB;
import com.sylevo.message.CodeMessagePacket;
import com.sylevo.message.ComplexTextPacket;
import com.sylevo.message.ContactPacket;
import com.sylevo.message.ContentPacket;
import com.sylevo.message.CountTotalPacket;
import com.sylevo.protocol.message.CountTotalTextPacket;
import com.sylevo.message.DetailPacket;
import com.sylevo.message.EmptyPacket;
import com.sylevo.message.ExtraPacket;
import com.sylevo.protocol.message.FilePacket;
import com.sylevo.message.FlagPacket;
import com.sylevo.message.HeadBodyTailPacket;
import com.sylevo.protocol.message.Int3Packet;
import com.sylevo.message.IntPairPacket;
import com.sylevo.protocol.message.IntText3Packet;
import com.sylevo.message.KeyValuePacket;
import com.sylevo.protocol.message.KindModeText4Packet;
import com.sylevo.message.LabelNotePacket;
import com.sylevo.message.LabelPacket;
import com.sylevo.message.LabelRangePacket;
import com.sylevo.message.LeftRightPacket;
import com.sylevo.message.LinkData;
import com.sylevo.message.LocationPacket;
import com.sylevo.message.MatchBetPacket;
import com.sylevo.message.ModePacket;
import com.sylevo.message.NameAliasPacket;
import com.sylevo.protocol.message.NameCodePacket;
import com.sylevo.protocol.message.NameFlagLevelPacket;
import com.sylevo.message.NamedTextPacket;
import com.sylevo.protocol.message.NumTextFlagPacket;
import com.sylevo.protocol.message.NumTextPacket;
import com.sylevo.message.OwnerTitleUrlPacket;
import com.sylevo.message.PageCountData;
import com.sylevo.message.PageSizePacket;
import com.sylevo.message.PairPacket;
import com.sylevo.protocol.message.PlainPacketA;
import com.sylevo.protocol.message.PlainPacketB;
import com.sylevo.message.PublicationPacket;
import com.sylevo.message.RangePacket;
import com.sylevo.message.RecordListPacket;
import com.sylevo.message.RegionZonePacket;
import com.sylevo.message.RemarkPacket;
import com.sylevo.app.message.SharePacket;
import com.sylevo.message.SimpleIdData;
import com.sylevo.message.SimpleUserData;
import com.sylevo.message.SingleLabelPacket;
import com.sylevo.message.SingleTextPacket;
import com.sylevo.protocol.message.SingleTextPacketB;
import com.sylevo.message.SizePacket;
import com.sylevo.message.StatsPacket;
import com.sylevo.message.StatusData;
import com.sylevo.message.StatusLevelPacket;
import com.sylevo.message.StatusPacket;
import com.sylevo.message.SubjectBodyPacket;
import com.sylevo.message.SummaryPacket;
import com.sylevo.message.TagPacket;
import com.sylevo.message.TeamScorePacket;
import com.sylevo.protocol.message.Text10Packet;
import com.sylevo.protocol.message.Text3PacketA;
import com.sylevo.protocol.message.Text3PacketB;
import com.sylevo.protocol.message.Text3PacketC;
import com.sylevo.protocol.message.Text3PacketD;
import com.sylevo.protocol.message.Text3PacketE;
import com.sylevo.protocol.message.Text4PacketA;
import com.sylevo.protocol.message.Text4PacketB;
import com.sylevo.protocol.message.Text5Packet;
import com.sylevo.protocol.message.Text6Packet;
import com.sylevo.protocol.message.Text7Packet;
import com.sylevo.protocol.message.Text9Packet;
import com.sylevo.message.TextModePacket;
import com.sylevo.protocol.message.TextPairPacketA;
import com.sylevo.protocol.message.TextPairPacketB;
import com.sylevo.protocol.message.TextPairPacketC;
import com.sylevo.message.TextShortPacket;
import com.sylevo.message.TitleAuthorPriorityPacket;
import com.sylevo.message.TitleCodeLevelPacket;
import com.sylevo.message.TokenPacket;
import com.sylevo.message.TripleNamePacket;
import com.sylevo.message.TripleTextPacket;
import com.sylevo.protocol.message.TypeText4Packet;
import com.sylevo.message.UpperLowerPacket;
import com.sylevo.message.UserSimpleData;
import com.sylevo.message.ZhuiHaoRequest;
import com.sylevo.request.RequestBean;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.common.net.RequestCallback;
import com.zentarex.common.net.RequestManager;
import com.zentarex.common.net.RequestTask;
import com.zentarex.common.connection.ConnectionManager;
import com.sylevo.caibo.service.RequestDispatcher;

/**
 * Turns each packet type into a task from UserTask, ServerRequest or HemaiTask and queues it on
 * one RequestManager. The factory arguments are positional, and each send method passes the
 * packet's getters in its own order. Swapping two getters of the same type still compiles but puts
 * the fields in other slots. Every send method returns the id of the task it queued.
 */
public class RequestSender {

	/**
	 * Passed as the first argument to the task factories, so tasks are built against the Context
	 * given to the constructor.
	 */
	private Context context;

	/**
	 * Package-private, and also returned by getRequestQueue. The factories receive it and
	 * sendRequest submits to it, so each task is created for the same manager it is queued on.
	 */
	RequestManager requestQueue;

	/**
	 * Creates the queue and installs its dispatcher, so the sender is ready to submit as soon as
	 * it is constructed.
	 */
	public RequestSender(Context mContext) {

		this.context = mContext;
		// The queue must exist first because the dispatcher below is constructed with a reference
		// to it.
		requestQueue = new RequestManager();

		// The dispatcher gets the queue and a fresh ConnectionManager; each RequestSender
		// therefore has its own queue, dispatcher and connection manager rather than sharing them
		// with other senders.
		RequestDispatcher response = new RequestDispatcher(requestQueue,
				new ConnectionManager());
		// Installed only after both objects exist, since the dispatcher needs the queue and the
		// queue needs the dispatcher; tasks submitted by sendRequest go to this queue.
		requestQueue.setDispatcher(response);
	}

	/**
	 * Exposes the internal queue so callers can work with the same manager this sender submits to.
	 */
	public RequestManager getRequestQueue() {
		return requestQueue;
	}

	
	/**
	 * Fixed request id 0x0a00; the requestKey and ActionCallback go into the factory itself
	 * instead of through sendRequest, so no packet is stored in CaiboApp for this request.
	 */
	public short send(ClientInfo clientInfo, String requestKey, ActionCallback callback) {

		UserTask mTask = UserTask.createTask(this.context, requestQueue, 0x0a00, clientInfo, requestKey, callback);
		// Passes null for the RequestCallback, key and bean: the store step in sendRequest is
		// skipped because the key is null, and the task's RequestCallback slot receives null.
		sendRequest(mTask, null, null, null);
		return mTask.getRequestId();
	}	

	/**
	 * Shared last step for the send methods. It optionally records the request packet, sets the
	 * callback and submits. Its return value matches mTask.getRequestId(), which callers read
	 * again themselves.
	 */
	protected short sendRequest(RequestTask mTask, RequestCallback requestCallback,
			String requestKey, RequestBean requestBean) {

		// Storing needs all three of a non-null key, a non-empty key and a non-null bean. With key
		// "a" and a packet, the packet is put under "a"; with key "" or null, nothing is stored
		// but the task is still submitted below.
		if (requestKey != null && !requestKey.equals("") && requestBean != null) {
			CaiboApp.putRequestBean(requestKey, requestBean);
		}
		// The callback is attached before submit, so the task already carries it when the queue
		// receives it; setting it after submit would leave the queued task briefly without one.
		mTask.setCallback(requestCallback);
		requestQueue.submit(mTask);
		return mTask.getRequestId();
	}

	/**
	 * Fixed request id 0x044f built with createTask3; only the client info is sent. Null key and
	 * bean mean CaiboApp is not touched.
	 */
	public short send(RequestCallback callback, ClientInfo clientInfo) {

		UserTask mTask = UserTask.createTask3(this.context, requestQueue, 0x044f, clientInfo);
		sendRequest(mTask, callback, null, null);
		return mTask.getRequestId();
	}

	
	/**
	 * Sends the packet's text with its own id via createTask2. Like the overloads below, the
	 * packet is both the callback source and the bean stored under requestKey.
	 */
	public short send(String requestKey, SingleTextPacket mPayload) {

		UserTask mTask = UserTask.createTask2(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getText());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Argument order is first, second, client info, third, so the client info sits between the
	 * second and third strings for this factory.
	 */
	public short send(String requestKey, TripleTextPacket mPayload) {

		ServerRequest mTask = ServerRequest.createAtShortLazy(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getClientInfo(), mPayload.getThird());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Fields go as name, summary, title after the client info; reordering the three string getters
	 * would still compile.
	 */
	public short send(String requestKey, TripleNamePacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithContext(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getName(),
				mPayload.getSummary(), mPayload.getTitle());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Body is passed before subject, the reverse of the packet's name order.
	 */
	public short send(String requestKey, SubjectBodyPacket mPayload) {

		ServerRequest mTask = ServerRequest.createLazyPair(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getBody(),
				mPayload.getSubject());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Title, then code, then level, all after the client info.
	 */
	public short send(String requestKey, TitleCodeLevelPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithNameShorts(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getTitle(),
				mPayload.getCode(), mPayload.getLevel());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Value is passed before key, the reverse of the packet's name order.
	 */
	public short send(String requestKey, KeyValuePacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithPair(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getValue(),
				mPayload.getKey());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Description comes before name, followed by code and flags.
	 */
	public short send(String requestKey, TextShortPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithShorts(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getDescription(),
				mPayload.getName(), mPayload.getCode(), mPayload.getFlags());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Count and total are placed before the client info for this UserTask factory.
	 */
	public short send(String requestKey, CountTotalPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getCount(), mPayload.getTotal(),
				mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Label, then start and end of the range, after the client info.
	 */
	public short send(String requestKey, LabelRangePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getLabel(),
				mPayload.getStart(), mPayload.getEnd());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The content string precedes the client info here.
	 */
	public short send(String requestKey, ContentPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithString(context, requestQueue,
				mPayload.getRequestId(), mPayload.getContent(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * No client info is passed for this request; only the id and region, zone and code.
	 */
	public short send(String requestKey, RegionZonePacket mPayload) {

		ServerRequest mTask = ServerRequest.createAtShortTriple(context, requestQueue,
				mPayload.getRequestId(), mPayload.getRegion(), mPayload.getZone(),
				mPayload.getCode());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Text and mode come before the client info.
	 */
	public short send(String requestKey, TextModePacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithNameByte(context, requestQueue,
				mPayload.getRequestId(), mPayload.getText(), mPayload.getMode(),
				mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Title, author and priority precede the client info.
	 */
	public short send(String requestKey, TitleAuthorPriorityPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithStringsByte(context, requestQueue,
				mPayload.getRequestId(), mPayload.getTitle(), mPayload.getAuthor(),
				mPayload.getPriority(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The id is the fixed 0x643 rather than the packet's getRequestId, so whatever id the packet
	 * holds is not sent. Ten fields follow in this order, then remark and client info last.
	 */
	public short send(String requestKey, StatsPacket mPayload) {

		ServerRequest mTask = ServerRequest.createAtShortFull(context, requestQueue,
				(short) 0x643, mPayload.getName(), mPayload.getAlias(),
				mPayload.getSpeed(), mPayload.getLevel(), mPayload.getScore(),
				mPayload.getRank(), mPayload.getPower(), mPayload.getGold(),
				mPayload.getExp(), mPayload.getCost(), mPayload.getRemark(),
				mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Name and alias precede the client info.
	 */
	public short send(String requestKey, NameAliasPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithStringPair(context, requestQueue,
				mPayload.getRequestId(), mPayload.getName(), mPayload.getAlias(),
				mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Seven book fields follow the client info in the order title, author, publisher, genre,
	 * edition, summary, language.
	 */
	public short send(String requestKey, BookPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getTitle(),
				mPayload.getAuthor(), mPayload.getPublisher(), mPayload.getGenre(),
				mPayload.getEdition(), mPayload.getSummary(), mPayload.getLanguage());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * A single code value followed by the client info.
	 */
	public short send(String requestKey, BytePacketA mPayload) {

		ServerRequest mTask = ServerRequest.createByType(context, requestQueue,
				mPayload.getRequestId(), mPayload.getCode(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Label, count and total come before the client info, and the note comes after it.
	 */
	public short send(String requestKey, LabelNotePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getLabel(), mPayload.getCount(),
				mPayload.getTotal(), mPayload.getClientInfo(), mPayload.getNote());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Four strings, then count and total, then the client info last.
	 */
	public short send(String requestKey, ComplexTextPacket mPayload) {

		ServerRequest mTask = ServerRequest.createAtShortWithFields(context, requestQueue,
				mPayload.getRequestId(), mPayload.getTitle(), mPayload.getSubtitle(),
				mPayload.getCaption(), mPayload.getNote(), mPayload.getCount(),
				mPayload.getTotal(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The two ints precede the client info.
	 */
	public short send(String requestKey, IntPairPacket mPayload) {

		ServerRequest mTask = ServerRequest.createByRange(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Label precedes the client info.
	 */
	public short send(String requestKey, SingleLabelPacket mPayload) {

		ServerRequest mTask = ServerRequest.createLazyByString(context, requestQueue,
				mPayload.getRequestId(), mPayload.getLabel(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Only the id and client info are sent; the packet carries no other fields to the task.
	 */
	public short send(String requestKey, EmptyPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Head and body precede the client info; tail follows it.
	 */
	public short send(String requestKey, HeadBodyTailPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithStringPairAndName(context, requestQueue,
				mPayload.getRequestId(), mPayload.getHead(), mPayload.getBody(),
				mPayload.getClientInfo(), mPayload.getTail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Code and message precede the client info; detail follows it.
	 */
	public short send(String requestKey, CodeMessagePacket mPayload) {

		ServerRequest mTask = ServerRequest.createAtShortPairName(context, requestQueue,
				mPayload.getRequestId(), mPayload.getCode(), mPayload.getMessage(),
				mPayload.getClientInfo(), mPayload.getDetail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The whole packet is handed to createRequest, so field order is decided by that factory and
	 * not here. The same holds for each createRequest overload below.
	 */
	public short send(String requestKey, SummaryPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, OwnerTitleUrlPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, StatusLevelPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Token follows the client info.
	 */
	public short send(String requestKey, TokenPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getToken());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Id 1535 goes to sendAlt, which sends eight fields and leaves out website and fax. Any other
	 * id, for example 1534, falls through to the ten-field builder below.
	 */
	public short send(String requestKey, ContactPacket mPayload) {
		// the packet's id picks the builder (one packet class serves several requests)
		switch (mPayload.getRequestId()) {
		case 1535:
			return sendAlt(requestKey, mPayload);
		}

		// Ten contact fields follow the client info; gender sits between first and last name, and
		// age between street and phone.
		ServerRequest mTask = ServerRequest.createWithSegmentsExt(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirstName(),
				mPayload.getGender(), mPayload.getLastName(), mPayload.getCity(),
				mPayload.getStreet(), mPayload.getAge(), mPayload.getPhone(),
				mPayload.getEmail(), mPayload.getWebsite(), mPayload.getFax());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Title, subtitle, caption and note follow the client info.
	 */
	public short send(String requestKey, NamedTextPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getTitle(),
				mPayload.getSubtitle(), mPayload.getCaption(), mPayload.getNote());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, ModePacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, ExtraPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, FlagPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The flag follows the client info.
	 */
	public short send(String requestKey, BytePacketB mPayload) {

		ServerRequest mTask = ServerRequest.createWithByte(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFlag());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Uses HemaiTask. The label and three dimensions come first and the id and client info come
	 * last, unlike most factories here.
	 */
	public short send(String requestKey, SizePacket mPayload) {

		HemaiTask mTask = HemaiTask.createTask(context, requestQueue,
				mPayload.getLabel(), mPayload.getWidth(), mPayload.getHeight(),
				mPayload.getDepth(), mPayload.getRequestId(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Remark follows the client info.
	 */
	public short send(String requestKey, RemarkPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithName(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getRemark());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Title, subtitle and author, then year and page, after the client info.
	 */
	public short send(String requestKey, PublicationPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithIntPair(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getTitle(),
				mPayload.getSubtitle(), mPayload.getAuthor(), mPayload.getYear(),
				mPayload.getPage());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Tag follows the client info.
	 */
	public short send(String requestKey, TagPacket mPayload) {

		ServerRequest mTask = ServerRequest.createLazy(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getTag());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Ten location strings follow the client info in the order shown; all are strings, so any swap
	 * still compiles.
	 */
	public short send(String requestKey, LocationPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithManyStrings(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getName(),
				mPayload.getAlias(), mPayload.getNick(), mPayload.getTag(),
				mPayload.getGroup(), mPayload.getZone(), mPayload.getRegion(),
				mPayload.getCity(), mPayload.getCountry(), mPayload.getPostcode());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, LinkData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Three strings follow the client info.
	 */
	public short send(String requestKey, Text3PacketA mPayload) {

		ServerRequest mTask = ServerRequest.createDeferred(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird());

		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Four strings follow the client info.
	 */
	public short send(String requestKey, Text4PacketA mPayload) {

		ServerRequest mTask = ServerRequest.createWithQuad(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird(), mPayload.getFourth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, UserSimpleData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, SimpleUserData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The three strings come before the client info here, unlike the Text3PacketA builder.
	 */
	public short send(String requestKey, Text3PacketD mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getThird(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Type, then four strings, after the client info.
	 */
	public short send(String requestKey, TypeText4Packet mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getType(),
				mPayload.getFirst(), mPayload.getSecond(), mPayload.getThird(),
				mPayload.getFourth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * File fields are interleaved: first, mode, file, flag, then second and third.
	 */
	public short send(String requestKey, FilePacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithFile(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getMode(), mPayload.getFile(), mPayload.getFlag(),
				mPayload.getSecond(), mPayload.getThird());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * createTask4 with three strings after the client info.
	 */
	public short send(String requestKey, Text3PacketB mPayload) {

		UserTask mTask = UserTask.createTask4(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Uses HemaiTask with the id, the scheme and then the client info.
	 */
	public short send(String requestKey, BetSchemePacket mPayload) {

		HemaiTask mTask = HemaiTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getScheme(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Nine fields precede the client info, which is the last argument: number and count, four
	 * strings, then total and limit.
	 */
	public short send(String requestKey, NumTextPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getNumber(), mPayload.getCount(),
				mPayload.getFirst(), mPayload.getSecond(), mPayload.getThird(),
				mPayload.getFourth(), mPayload.getTotal(), mPayload.getLimit(),
				mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Seven strings follow the client info via createTask2.
	 */
	public short send(String requestKey, Text7Packet mPayload) {

		UserTask mTask = UserTask.createTask2(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird(), mPayload.getFourth(),
				mPayload.getFifth(), mPayload.getSixth(), mPayload.getSeventh());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Only the id and client info, through createTask2.
	 */
	public short send(String requestKey, PlainPacketB mPayload) {

		UserTask mTask = UserTask.createTask2(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The two strings precede the client info.
	 */
	public short send(String requestKey, TextPairPacketC mPayload) {

		ServerRequest mTask = ServerRequest.createAtShortPair(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();

	}

	
	/**
	 * Id 1586 goes to sendAlt, which sends only the first two strings. Other ids, for example
	 * 1585, take createTask2 below with all three.
	 */
	public short send(String requestKey, Text3PacketE mPayload) {
		// the packet's id picks the builder (one packet class serves several requests)
		switch (mPayload.getRequestId()) {
		case 1586:
			return sendAlt(requestKey, mPayload);
		}

		UserTask mTask = UserTask.createTask2(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Nine strings follow the client info in order.
	 */
	public short send(String requestKey, Text9Packet mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird(), mPayload.getFourth(),
				mPayload.getFifth(), mPayload.getSixth(), mPayload.getSeventh(),
				mPayload.getEighth(), mPayload.getNinth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Six strings precede the client info.
	 */
	public short send(String requestKey, Text6Packet mPayload) {

		ServerRequest mTask = ServerRequest.createWithSix(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getThird(), mPayload.getFourth(), mPayload.getFifth(),
				mPayload.getSixth(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Three ids go elsewhere: 1653 to sendOther with first, second and fifth; 1617 to sendOther2
	 * with all five via createTask2; 1627 to sendOther3 without the fourth. Any other id, for
	 * example 1600, uses createTask below with all five.
	 */
	public short send(String requestKey, Text5Packet mPayload) {
		// the packet's id picks the builder (one packet class serves several requests)
		switch (mPayload.getRequestId()) {
		case 1653:
			return sendOther(requestKey, mPayload);
		case 1617:
			return sendOther2(requestKey, mPayload);
		case 1627:
			return sendOther3(requestKey, mPayload);
		}

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird(), mPayload.getFourth(),
				mPayload.getFifth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, PageCountData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Ten strings follow the client info in order.
	 */
	public short send(String requestKey, Text10Packet mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird(), mPayload.getFourth(),
				mPayload.getFifth(), mPayload.getSixth(), mPayload.getSeventh(),
				mPayload.getEighth(), mPayload.getNinth(), mPayload.getTenth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Only the id and client info, via createBasic.
	 */
	public short send(String requestKey, PlainPacketA mPayload) {

		ServerRequest mTask = ServerRequest.createBasic(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, StatusData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, SimpleIdData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Number and type precede the client info.
	 */
	public short send(String requestKey, ZhuiHaoRequest mPayload) {

		ServerRequest mTask = ServerRequest.createAtShortWithByte(context, requestQueue,
				mPayload.getRequestId(), mPayload.getNumber(), mPayload.getType(),
				mPayload.getClientInfo());
		sendRequest(mTask,  mPayload.getCallback(), requestKey,mPayload);
		return mTask.getRequestId();
	}


	
	/**
	 * Number and three strings precede the client info.
	 */
	public short send(String requestKey, IntText3Packet mPayload) {

		ServerRequest mTask = ServerRequest.createWithIntStrings(context, requestQueue,
				mPayload.getRequestId(), mPayload.getNumber(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird(), mPayload.getClientInfo());
		sendRequest(mTask,  mPayload.getCallback(), requestKey,mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * createTask2 with the three strings before the client info, the opposite placement from the
	 * Text3PacketE builder.
	 */
	public short send(String requestKey, Text3PacketC mPayload) {

		UserTask mTask = UserTask.createTask2(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getThird(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Id 1580 goes to sendAlt, which also sends the fourth field. Other ids, for example 1579, use
	 * the builder below, which sends first, second, third and fifth but not fourth.
	 */
	public short send(String requestKey, CountTotalTextPacket mPayload) {
		// the packet's id picks the builder (one packet class serves several requests)
		switch (mPayload.getRequestId()) {
		case 1580:
			return sendAlt(requestKey, mPayload);
		}

		// First, count and total precede the client info; second, third and fifth follow it.
		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getCount(),
				mPayload.getTotal(), mPayload.getClientInfo(), mPayload.getSecond(),
				mPayload.getThird(), mPayload.getFifth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * createTask3 with the text after the client info.
	 */
	public short send(String requestKey, SingleTextPacketB mPayload) {

		UserTask mTask = UserTask.createTask3(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getText());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The two strings precede the client info.
	 */
	public short send(String requestKey, TextPairPacketA mPayload) {

		ServerRequest mTask = ServerRequest.createLazyStringPair(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, AddressData mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * createTask3 with both strings after the client info.
	 */
	public short send(String requestKey, TextPairPacketB mPayload) {

		UserTask mTask = UserTask.createTask3(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The three ints precede the client info.
	 */
	public short send(String requestKey, Int3Packet mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getThird(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * The four strings precede the client info.
	 */
	public short send(String requestKey, Text4PacketB mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getThird(), mPayload.getFourth(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Number, three strings and flag precede the client info.
	 */
	public short send(String requestKey, NumTextFlagPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithStrings(context, requestQueue,
				mPayload.getRequestId(), mPayload.getNumber(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird(), mPayload.getFlag(),
				mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Kind and mode follow the client info, then four strings.
	 */
	public short send(String requestKey, KindModeText4Packet mPayload) {

		ServerRequest mTask = ServerRequest.createWithBytesAndStrings(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getKind(),
				mPayload.getMode(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getThird(), mPayload.getFourth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Id 1642 goes to sendAlt, which sends only the name. Other ids, for example 1641, use the
	 * six-field UserTask builder below.
	 */
	public short send(String requestKey, NameCodePacket mPayload) {
		// the packet's id picks the builder (one packet class serves several requests)
		switch (mPayload.getRequestId()) {
		case 1642:
			return sendAlt(requestKey, mPayload);
		}

		// Name, code, number, total, title and author follow the client info.
		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getName(),
				mPayload.getCode(), mPayload.getNumber(), mPayload.getTotal(),
				mPayload.getTitle(), mPayload.getAuthor());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Name, flag, level and remark follow the client info.
	 */
	public short send(String requestKey, NameFlagLevelPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithNameAndBytes(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getName(),
				mPayload.getFlag(), mPayload.getLevel(), mPayload.getRemark());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Three strings follow the client info.
	 */
	public short send(String requestKey, SharePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();

	}

	
	/**
	 * The client info comes before the request id for this factory, unlike the others, which take
	 * the id first.
	 */
	public short send(String requestKey, BetDetailPacket mPayload) {

		ServerRequest mTask = ServerRequest.createAtShort(context, requestQueue,
				mPayload.getClientInfo(), mPayload.getRequestId(), mPayload.getOrderTime(),
				mPayload.getPayType(), mPayload.getOrderNo(), mPayload.getStatus(),
				mPayload.getRemark());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Ten fields precede the client info; name and flag lead, and email is the last before the
	 * client info.
	 */
	public short send(String requestKey, MatchBetPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithMixed(context, requestQueue,
				mPayload.getRequestId(), mPayload.getName(), mPayload.getFlag(),
				mPayload.getPhone(), mPayload.getAddress(), mPayload.getType(),
				mPayload.getZipCode(), mPayload.getLevel(), mPayload.getGrade(),
				mPayload.getEmail(), mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Away team is passed before home team, then the score.
	 */
	public short send(String requestKey, TeamScorePacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithTriple(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getAwayTeam(),
				mPayload.getHomeTeam(), mPayload.getScore());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}
	
	
	/**
	 * Label, page count and page size follow the client info.
	 */
	public short send(String requestKey, PageSizePacket mPayload) {

		ServerRequest mTask = ServerRequest.createLazyShorts(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getLabel(),
				mPayload.getPageCount(), mPayload.getPageSize());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Eight fields precede the client info and subtitle follows it.
	 */
	public short send(String requestKey, RecordListPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithList(context, requestQueue,
				mPayload.getRequestId(), mPayload.getTitle(), mPayload.getContent(),
				mPayload.getItems(), mPayload.getFooter(), mPayload.getTotal(),
				mPayload.getType(), mPayload.getState(), mPayload.getClientInfo(),
				mPayload.getSubtitle());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Eight fields precede the client info; code, offset and text follow it.
	 */
	public short send(String requestKey, DetailPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithLongArgs(context, requestQueue,
				mPayload.getRequestId(), mPayload.getSubject(), mPayload.getChannel(),
				mPayload.getSource(), mPayload.getTarget(), mPayload.getCount(),
				mPayload.getMode(), mPayload.getFlag(), mPayload.getClientInfo(),
				mPayload.getCode(), mPayload.getOffset(), mPayload.getText());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, StatusPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, LabelPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Minimum then maximum, after the client info.
	 */
	public short send(String requestKey, RangePacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getMinValue(),
				mPayload.getMaxValue());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Both values precede the client info.
	 */
	public short send(String requestKey, PairPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getSecond(),
				mPayload.getClientInfo());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Whole packet passed to createRequest.
	 */
	public short send(String requestKey, LeftRightPacket mPayload) {

		ServerRequest mTask = ServerRequest.createRequest(context, requestQueue, mPayload);
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Upper then lower, after the client info, via createTask2.
	 */
	public short send(String requestKey, UpperLowerPacket mPayload) {
		UserTask mTask = UserTask.createTask2(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getUpper(),
				mPayload.getLower());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Reached from send(String, ContactPacket) for id 1535 and also callable directly. It uses
	 * createWithSegments with the first eight contact fields in the same order as the ten-field
	 * builder, without website and fax.
	 */
	public short sendAlt(String requestKey, ContactPacket mPayload) {

		ServerRequest mTask = ServerRequest.createWithSegments(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirstName(),
				mPayload.getGender(), mPayload.getLastName(), mPayload.getCity(),
				mPayload.getStreet(), mPayload.getAge(), mPayload.getPhone(),
				mPayload.getEmail());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}


	
	/**
	 * Reached for id 1586. It uses UserTask.createTask with only the first and second strings, so
	 * the third is not sent.
	 */
	public short sendAlt(String requestKey, Text3PacketE mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Reached for id 1653. It sends first, second and fifth through createTask; third and fourth
	 * are not sent.
	 */
	public short sendOther(String requestKey, Text5Packet mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getFifth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Reached for id 1580. It places the fields like the default builder but adds fourth between
	 * third and fifth.
	 */
	public short sendAlt(String requestKey, CountTotalTextPacket mPayload) {

		UserTask mTask = UserTask.createTask(context, requestQueue,
				mPayload.getRequestId(), mPayload.getFirst(), mPayload.getCount(),
				mPayload.getTotal(), mPayload.getClientInfo(), mPayload.getSecond(),
				mPayload.getThird(), mPayload.getFourth(), mPayload.getFifth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Reached for id 1642. It sends only the name through ServerRequest.createAtShortWithName
	 * instead of a UserTask.
	 */
	public short sendAlt(String requestKey, NameCodePacket mPayload) {

		ServerRequest mTask = ServerRequest.createAtShortWithName(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getName());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Reached for id 1617. It sends all five strings in order through createTask2 instead of the
	 * default createTask.
	 */
	public short sendOther2(String requestKey, Text5Packet mPayload) {

		UserTask mTask = UserTask.createTask2(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird(), mPayload.getFourth(),
				mPayload.getFifth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

	
	/**
	 * Reached for id 1627. It sends first, second, third and fifth through createTask2, without
	 * the fourth.
	 */
	public short sendOther3(String requestKey, Text5Packet mPayload) {

		UserTask mTask = UserTask.createTask2(context, requestQueue,
				mPayload.getRequestId(), mPayload.getClientInfo(), mPayload.getFirst(),
				mPayload.getSecond(), mPayload.getThird(), mPayload.getFifth());
		sendRequest(mTask, mPayload.getCallback(), requestKey, mPayload);
		return mTask.getRequestId();
	}

}
