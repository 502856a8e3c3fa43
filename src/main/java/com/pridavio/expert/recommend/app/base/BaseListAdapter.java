/*
 * Provides a generic ListView adapter base that holds items in an ArrayList and calls
 * notifyDataSetChanged after each change. Subclasses supply getView and can use the stored
 * inflater and context.
 */
package com.pridavio.expert.recommend.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    protected Context context;
    /**
     * Normally non-null, but setItems stores whatever it is given, including null.
     */
    protected ArrayList<T> items;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = new ArrayList();
    }

    public BaseListAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // A supplied list is kept only if it has items. A null or empty list is replaced by a new
        // list, so later additions to the caller's empty list are not seen.
        if(items != null && items.size() != 0) {
            this.items = items;
        } else {
            this.items = new ArrayList();
        }
    }

    public void clear() {
        // Notifies only when something was actually removed, so clearing an empty adapter does not
        // trigger a redraw.
        if(this.items != null && !this.items.isEmpty()) {
            this.items.clear();
            this.notifyDataSetChanged();
        }

    }

    public void setItems(ArrayList<T> items) {
        // Keeps the caller's list itself, so later changes the caller makes to it show up after
        // the next notify.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void addItems(ArrayList<T> items) {
        // Appends to the current list in place, after any items already there.
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return this.items != null?this.items.size():0;
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // The row id is just the position, so ids change when items are inserted or removed.
        return (long)position;
    }
}
