/*
 * Feeds the bank card manager list with cards grouped into a credit section and a debit section,
 * each headed by a title row. setCards rebuilds the entry list and notifies the list. getView
 * picks a header or card layout for each entry and reuses a recycled row only when its tag holds
 * the matching holder. Card rows show the bank, a masked number and a status line from
 * BankCardChecker, while header rows stay disabled so they cannot be clicked.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.R;
import com.zenbevio.secure.util.BankCardChecker;
import com.zenbevio.secure.util.CardUtils;
import com.zenbevio.secure.model.AuthSession;
import com.zenbevio.secure.model.BankCard;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends BaseAdapter {

    /**
     * Flat list of BankCardEntry objects: headers have a title and no card, cards have an empty
     * title.
     */
    private List items = new ArrayList();

    private AuthSession session;

    private Context context = null;

    public BankCardAdapter(Context c, AuthSession s) {
        context = c;
        session = s;
    }

    /**
     * Example: debit A, credit B and debit C become [credit title, B, debit title, A, C]. Order
     * within a group is kept, an empty group gets no header, and any previous entries are dropped
     * first.
     */
    public void setCards(List cards) {
        items.clear();
        List creditCards = new ArrayList();
        List debitCards = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            BankCard card = (BankCard) cards.get(i);
            if (card.cardType.equals("1")) {
                creditCards.add(new BankCardEntry(this, "", card));
            } else {
                debitCards.add(new BankCardEntry(this, "", card));
            }
        }
        // each non-empty group is preceded by a title entry without a card
        if (creditCards.size() != 0) {
            items.add(new BankCardEntry(this, context
                    .getString(R.string.ll_bankcard_credit), null));
            items.addAll(creditCards);
        }

        if (debitCards.size() != 0) {
            items.add(new BankCardEntry(this, context
                    .getString(R.string.ll_bankcard_debit), null));
            items.addAll(debitCards);
        }
        // The temporary lists are cleared only after addAll has copied their elements into items.
        creditCards.clear();
        debitCards.clear();
        this.notifyDataSetChanged();
    }

    public BankCardEntry getEntry(int position) {
        return (BankCardEntry) items.get(position);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public boolean isEnabled(int position) {
        return getEntry(position).card != null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        BankCardEntry ds = getEntry(position);
        // An empty title means a card row (type 1), otherwise a header (type 0), matching the two
        // types declared below.
        return TextUtils.isEmpty(ds.title) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankCardEntry item = getEntry(position);

        if (!TextUtils.isEmpty(item.title)) {
            BankCardTextHolder textHolder = null;
            // The instanceof check stops a recycled card row from being reused as a header, and
            // the other way round.
            if (convertView != null && convertView.getTag() != null
                    && convertView.getTag() instanceof BankCardTextHolder) {
                textHolder = (BankCardTextHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.ll_bankcardmanager_text, parent, false);
                textHolder = new BankCardTextHolder(this, convertView);
                convertView.setTag(textHolder);
            }
            bindTextItem(textHolder, item);
        } else {
            BankCardViewHolder viewHolder = null;
            if (convertView != null && convertView.getTag() != null
                    && convertView.getTag() instanceof BankCardViewHolder) {
                viewHolder = (BankCardViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.ll_bankcardmanager_item, parent, false);
                viewHolder = new BankCardViewHolder(this, convertView);
                convertView.setTag(viewHolder);
            }
            bindCardItem(viewHolder, item);
        }
        return convertView;
    }

    private void bindCardItem(BankCardViewHolder holder, BankCardEntry ds) {
        BankCard card = ds.card;
        holder.bankNameView.setText(card.bankName);
        holder.cardNoView.setText(formatCardLabel(card));
        // Suspension wins over expiry, and it is not checked at all without a session.
        if (session != null && BankCardChecker.isSuspended(session.getAuthInfo(), card)) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(R.string.ll_bankcard_status_suspend);
        } else if (BankCardChecker.isExpired(card)) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(R.string.ll_bankcard_status_vdate);
        } else {
            // Hidden explicitly because a recycled row may still show an earlier card's status.
            holder.statusView.setVisibility(View.GONE);
        }
    }

    private void bindTextItem(BankCardTextHolder holder, BankCardEntry ds) {
        holder.textView.setText(ds.title);
    }

    private String formatCardLabel(BankCard card) {
        // Masking is left to CardUtils; the result is placed into the ll_bankcardmanager_info
        // string.
        String cardNo = CardUtils.maskCardNo(card.cardNo);
        return context.getString(R.string.ll_bankcardmanager_info, cardNo);
    }
}
