/*
 * Lists voice items in a ListView and opens a VoiceDialog player for a tapped item. onCreate sends
 * the list request and keeps its id in mVoiceListID; a successful reply refills voiceItems in
 * place and refreshes the adapter. A separate top request, tracked in secondRequestId together
 * with the ready flag and voiceTitle, ends in a toast and a fresh list request on success, or in a
 * failure toast on error. onDestroy cancels each request whose id is not -1.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylevo.caibo.db.VoiceItemBean;
import com.sylevo.caibo.item.RequestItem;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibowin.R;
import com.zentarex.common.callback.ActionCallback;
import com.zentarex.widget.VoiceDialog;

import java.util.ArrayList;

public class StrategyVoiceListActivity extends BaseActivity {

	VoiceListAdapter adapter;
	ArrayList<VoiceItemBean> voiceItems = new ArrayList<VoiceItemBean>();
	ListView lv_voice;
	VoiceDialog playerView;
	short mVoiceListID = -1;
	short requestMyCounter = -1;
	/** The pending "top" (置顶) request of an item (TopRequestConfirmListener), -1 when none. */
	short secondRequestId = -1;
	/**
	 * Cleared whenever a top request finishes, whether it succeeded or failed.
	 */
	boolean ready = false;
	/**
	 * The title shown in the success toast when the reply carries no message text.
	 */
	String voiceTitle = "";

	public void setReady(boolean b) {
		ready = b;

	}

	public boolean getReady() {
		return ready;
	}

	/**
	 * Positions 0, 1 and 2 map to three badge drawables; any other position, negatives included,
	 * returns -1.
	 */
	int getBadgeRes(int position) {
		if (position == 0) {
			return R.drawable.goodvoiceitemshafa;
		}
		if (position == 1) {
			return R.drawable.goodvoiceitemyizi;
		}
		if (position == 2) {
			return R.drawable.goodvoiceitembandeng;
		}
		return -1;
	}

	VoiceDialog buildItemView(VoiceItemBean voice) {

		// voicetime is parsed with Integer.parseInt, so a non-numeric value throws
		// NumberFormatException here.
		return new VoiceDialog(appContext, voice.getOrderID(),
				voice.getFileName(), voice.getUpcount(), Integer.parseInt(voice.getVoicetime()),
				voice.isHavePraise(), voice.getVoiceid(), callback);
	}

	/**
	 * Built when the activity is constructed, before onCreate runs, and handed to every
	 * VoiceDialog that buildItemView creates.
	 */
	ActionCallback callback = new VoiceListPraiseCallback(this);

	/**
	 * The voice list is reply 393 (read into ArrayList<VoiceItemBean>); no RequestSender method
	 * sends 393 (sendTextGenericM, once used here, is 415, LeagueRankActivity's league table), so it
	 * goes out as a request item of its own.
	 */
	final void requestVoiceList() {
		mVoiceListID = RequestSender.getInstance().sendContentItem(
				new RequestItem(393, "393", getHandler(), getUserName()));
	}

	private void initList() {
		adapter = new VoiceListAdapter(this);
		lv_voice = (ListView) findViewById(R.id.lv_voice);
		lv_voice.setAdapter(adapter);
		lv_voice.setOnItemClickListener(itemClickListener);
	}

	public android.widget.AdapterView.OnItemClickListener itemClickListener = new android.widget.AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes voiceItems directly, and the new dialog replaces any earlier one
			// held in playerView.
			playerView = buildItemView((VoiceItemBean) voiceItems.get(position));

		}
	};

	private void initTitleBar() {
		setTitle("攻略");
		setTitleLeftImageButton(R.drawable.title_btn_back, imageClickListener);
		setTitleRightButton((byte) 2, -1, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voicelist_layout);
		initTitleBar();
		initList();
		requestVoiceList();
		initLogoWaitDialog(true);
	}

	@Override
	public void NeedResend(int eventId, Message msg) {

	}

	@Override
	public void ResponseError(int eventId, Message msg, boolean bFormatErr) {
		closeLogoWaitDialog();
		mVoiceListID = -1;
		// mVoiceListID is cleared on every error, but the failure toast appears only when a top
		// request was pending and the error is not for the list.
		if (eventId != 393 && secondRequestId != -1) {
			// a failed top request frees the list for the next one
			secondRequestId = -1;
			setReady(false);
			showToast("置顶失败，请稍后再试");
		}
	}

	/** The answer's message text (the stand-in answers {"code"/"status", "msg"/"message"}). */
	static String replyText(Object reply) {
		if (reply instanceof org.json.JSONObject) {
			org.json.JSONObject o = (org.json.JSONObject) reply;
			// Keys are tried in the order msg, message, result: {"msg":"","message":"ok"} gives
			// "ok", and an object with none of them non-empty gives "".
			for (String key : new String[] { "msg", "message", "result" }) {
				String text = o.optString(key, "");
				if (text.length() > 0) {
					return text;
				}
			}
			return "";
		}
		// Any other reply uses its toString, and null gives "".
		return reply == null ? "" : reply.toString();
	}

	@Override
	public void ResponseSuccess(int eventId, Message msg) {
		closeLogoWaitDialog();

		switch (eventId) {
		case 393:
			if (msg.obj != null) {

				// The list is cleared and refilled in place rather than replaced, so any holder of
				// this list reference sees the new items; a null reply leaves the old items
				// showing.
				voiceItems.clear();
				voiceItems.addAll((ArrayList<VoiceItemBean>) msg.obj);
				lv_voice.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
			}
			mVoiceListID = -1;
			break;
		default:
			// The top request (SingleRequest, code 0): the item moves up, so the list is asked
			// for again; the server's message (or a plain confirmation) is shown.
			if (secondRequestId != -1) {
				secondRequestId = -1;
				setReady(false);
				String text = replyText(msg.obj);
				// The fallback text wraps voiceTitle in 《》, so a title X gives 《X》已置顶.
				showToast(text.length() > 0 ? text : "\u300a" + voiceTitle + "\u300b已置顶");
				// The list is requested again so the reordered items appear, and its id replaces
				// mVoiceListID.
				requestVoiceList();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mVoiceListID != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(mVoiceListID);
			mVoiceListID = -1;
		}
		if (secondRequestId != -1) {
			RequestSender.getInstance().getDispatcher().cancelRequest(secondRequestId);
			secondRequestId = -1;
		}
		if (requestMyCounter != -1) {
			RequestSender.getInstance().getDispatcher()
					.cancelRequest(requestMyCounter);
			requestMyCounter = -1;
		}

	}

}
