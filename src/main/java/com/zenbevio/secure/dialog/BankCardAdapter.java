/*
 * Lists the owning dialog's saved bank cards plus one trailing select-other row, marking cards as
 * suspended or expired and disabling those rows. getItem, getView and isEnabled all resolve a
 * position through getCard, which returns null for the extra row and for any out-of-range
 * position. A null card selects the select-other label and always counts as enabled. Rows are
 * recycled through a BankCardViewHolder kept as the row view's tag.
 */
package com.zenbevio.secure.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.util.BankCardChecker;

class BankCardAdapter extends BaseAdapter {

    final BankCardListDialog owner;

    public BankCardAdapter(final BankCardListDialog ctx) {
        owner = ctx;
    }

    /**
     * Label is bank name, card type and last four digits; cardType "1" means credit and any other
     * value debit. A number 6222021234 yields 1234, while one shorter than four characters is
     * shown whole.
     */
    private String buildCardInfo(final BankCard card) {
        final String debitStr = owner.context.getString(R.string.ll_bankcard_debit);
        final String type = card.cardType.equals("1") ? owner.context.getString(R.string.ll_bankcard_credit) : debitStr;
        final String cardno = card.cardNo.length() >= 4 ? card.cardNo.substring(card.cardNo.length() - 4) : card.cardNo;
        return owner.context.getString(R.string.ll_bankcard_info, card.bankName, type, cardno);
    }

    private void bindView(final BankCardViewHolder holder, final int position, final BankCard card) {
        if (card != null) {
            // Suspension is checked before expiry, so a card that is both shows only the suspended
            // status.
            if (BankCardChecker.isSuspended(owner.payOrder.getSuspendedBanks(), card)) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.ll_bankcard_status_suspend);
            } else if (BankCardChecker.isExpired(card)) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(R.string.ll_bankcard_status_vdate);
            } else {
                holder.statusText.setVisibility(View.GONE);
            }
            holder.cardInfoText.setText(buildCardInfo(card));
        } else {
            holder.statusText.setVisibility(View.GONE);
            holder.cardInfoText.setText(R.string.ll_bankcard_selectother);
        }

        // Same rule as isEnabled, so a row that cannot be picked also looks disabled.
        holder.cardInfoText.setEnabled(isEnabled(position));
    }

    public BankCard getCard(final int position) {
        if (owner.cards != null && (position < owner.cards.size()) && (position >= 0)) {
            return (BankCard) owner.cards.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        // One extra row for select-other: 3 cards give a count of 4, and position 3 maps to a null
        // card. With no card list the count is 0, so even that row is absent.
        return owner.cards == null ? 0 : owner.cards.size() + 1;
    }

    @Override
    public Object getItem(final int position) {
        return getCard(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final BankCard card = getCard(position);

        View ret;
        // A recycled view already carries its holder as a tag, so only freshly inflated rows
        // create one.
        if (convertView != null) {
            ret = convertView;
        } else {
            ret = LayoutInflater.from(owner.context).inflate(R.layout.ll_dialog_bankcard_item, parent, false);
            final BankCardViewHolder holder = new BankCardViewHolder(this, ret);
            ret.setTag(holder);
        }
        bindView((BankCardViewHolder) ret.getTag(), position, card);

        return ret;
    }

    @Override
    public boolean isEnabled(final int position) {
        final BankCard card = getCard(position);
        // Parses as card == null || (!expired && !suspended): the extra row is always selectable,
        // a card only when neither flag applies.
        return card == null || !BankCardChecker.isExpired(card) && !BankCardChecker.isSuspended(owner.payOrder.getSuspendedBanks(), card);
    }

}
