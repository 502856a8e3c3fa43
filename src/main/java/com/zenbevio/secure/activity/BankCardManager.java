/*
 * Lists the session's bound bank cards and lets the user unbind one. onCreate takes the auth info
 * from the current session and, only when both exist, wires the list to a BankCardAdapter and
 * fills it. Tapping a card row opens a confirmation dialog, and unbindCard starts UnbindCardTask
 * with the card's bind id and an expiry flag. The dialog is kept in one field, so a new one
 * replaces the old and onDestroy can dismiss it.
 */
package com.zenbevio.secure.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.adapter.BankCardAdapter;
import com.zenbevio.secure.adapter.BankCardEntry;
import com.zenbevio.secure.util.BankCardChecker;
import com.zenbevio.secure.util.CardUtils;
import com.zenbevio.secure.util.SessionManager;
import com.zenbevio.secure.dialog.LLDialog;
import com.zenbevio.secure.dialog.MessageDialog;
import com.zenbevio.secure.model.AuthInfo;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;

public class BankCardManager extends BaseActivity implements AdapterView.OnItemClickListener {

	private AuthSession session;

	AuthInfo sessionInfo;

	private ListView cardList;

	private BankCardAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.ll_bankcardmanager);

		this.setBackButtonVisible(false);
		this.setHeaderIcon(0);
		this.setTitle(R.string.ll_title_bankcardmanager);

		// Without a session or auth info the list is never bound, so the screen stays empty.
		session = SessionManager.getSession(context);
		if (session != null) {
			sessionInfo = session.getAuthInfo();
			if (sessionInfo != null) {
				cardList = (ListView) this.findViewById(R.id.ll_card_list);
				adapter = new BankCardAdapter(this, session);
				cardList.setAdapter(adapter);
				cardList.setOnItemClickListener(this);
				refreshCardList();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CardUtils.dismiss(confirmDialog);
	}

	final void refreshCardList() {
		if (sessionInfo != null && sessionInfo.bankCards != null) {
			adapter.setCards(sessionInfo.bankCards);
		}
	}

	final void unbindCard(BankCard card) {
		// Sent as the second task argument: "1" when BankCardChecker reports the card expired,
		// otherwise "0".
		String expired = "0";
		if (BankCardChecker.isExpired(card)) {
			expired = "1";
		}
		new UnbindCardTask(this, this, session, R.string.ll_unbind_msg, card)
				.execute(card.bindId, expired);
	}

	private void confirmUnbind(BankCard card) {
		CardUtils.dismiss(confirmDialog);
		confirmDialog = MessageDialog.showDialog(this,
				getString(R.string.ll_unbind_msg_confirm), null, 0,
				new UnbindClickListener(this, card), R.string.ll_unbind_action);
	}

	LLDialog confirmDialog = null;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BankCardEntry ds = adapter.getEntry(position);
		// Group header entries carry no card, so taps on them are ignored.
		if (ds.card != null) {
			confirmUnbind(ds.card);
		}
	}
}
