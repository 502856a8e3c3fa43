/*
 * Supplies rows for a bank list in a dialog, each showing a name, a state label and a selection
 * tick. Rows are enabled only when the item's state is "0", and the tick marks the item whose type
 * and code equal those of selected.
 */
package com.zenbevio.secure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.BankItem;

import java.util.List;

public class BankItemAdapter extends BaseAdapter {

    public List items;

    public BankItem selected;

    private Context context;

    public BankItem getItemAt(int position) {
        return (BankItem) items.get(position);
    }

    /**
     * Does not notify the list, so the tick moves on the next refresh, such as a following
     * setItems call.
     */
    public void setSelected(BankItem item) {
        selected = item;
    }

    /**
     * Keeps the given list itself rather than a copy, and refreshes the view.
     */
    public void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public BankItemAdapter(Context c) {
        context = c;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankItemViewHolder holder = null;
        // Only one row layout exists, so any recycled view can be reused with its tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ll_dialog_bank_item, parent, false);
            holder = new BankItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BankItemViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(BankItemViewHolder holder, int pos) {
        BankItem item = getItemAt(pos);
        if (isEnabled(pos)) {
            holder.stateView.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
        } else {
            holder.stateView.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
        }
        // Matching uses type and code, so a different object with the same two values still shows
        // as selected.
        if (selected != null && selected.type.equals(item.type)
                && selected.code.equals(item.code)) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        holder.nameView.setText(item.name);
    }

    @Override
    public boolean isEnabled(int position) {
        BankItem item = getItemAt(position);
        return item.state.equals("0");
    }
}
