/*
 * Presents header views, then the items of a wrapped adapter, then footer views, as one
 * RecyclerView list. Positions are mapped by subtracting the header count, and view types are
 * encoded so that each negative range identifies a header, a footer or an inner type. Only inner
 * items are created and bound by the wrapped adapter; headers and footers are fixed views. A
 * WrapperDataObserver registered on the inner adapter re-announces its changes shifted past the
 * headers.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps an adapter and adds header and footer views around its items.
 * View types: headers start at Integer.MIN_VALUE, footers at Integer.MIN_VALUE + 10,
 * and each wrapped adapter class gets an offset from Integer.MIN_VALUE + 20 in steps of 100.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private RecyclerView.Adapter innerAdapter;
    /**
     * Created once and moved between inner adapters by setInnerAdapter.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new WrapperDataObserver(this);
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();
    /**
     * Keeps one offset per inner adapter class for the life of the wrapper, so a class seen again
     * reuses its range.
     */
    private Map<Class, Integer> viewTypeOffsets = new HashMap<>();

    public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
        setInnerAdapter(adapter);
    }

    private void setInnerAdapter(RecyclerView.Adapter adapter) {
        // Unregistering first stops a replaced adapter's changes from reaching this wrapper.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        Class innerClass = innerAdapter.getClass();
        boolean registered = viewTypeOffsets.containsKey(innerClass);
        if (!registered) {
            registerItemType(innerClass);
        }
        innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    private void registerItemType(Class clazz) {
        // This constant equals Integer.MIN_VALUE + 20, so the first class gets MIN+20 and the
        // second MIN+120. Inner view types must stay within 0..99 to keep the ranges apart.
        int offset = -2147483628 + viewTypeOffsets.size() * 100;
        viewTypeOffsets.put(clazz, offset);
    }

    private int getViewTypeOffset() {
        Class innerClass = innerAdapter.getClass();
        Integer offset = viewTypeOffsets.get(innerClass);
        // The lookup cannot miss, because setInnerAdapter registers the class before any use.
        return offset.intValue();
    }

    public int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    public void addHeader(View headerView) {
        headerViews.add(headerView);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public void addFooter(View footerView) {
        footerViews.add(footerView);
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int adjustPos = 0;

        int headerCount = getHeaderCount();
        if (position < headerCount) {
            // With 2 headers, position 0 maps to MIN and position 1 to MIN+1, and
            // onCreateViewHolder reverses this to a header index.
            return Integer.MIN_VALUE + position;
        } else if (position < headerCount + innerAdapter.getItemCount()) {
            adjustPos = position - headerCount;
            int typeOffset = getViewTypeOffset();
            // Example: an inner type of 3 for the first registered class becomes MIN+23.
            return typeOffset + innerAdapter.getItemViewType(adjustPos);
        } else {
            // With 2 headers and 5 inner items, position 7 is the first footer and maps to MIN+10.
            return Integer.MIN_VALUE + 10 + position - headerCount - innerAdapter.getItemCount();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int headerCount = getHeaderCount();
        int dataItemCount = innerAdapter.getItemCount();
        boolean headerLessThanPosition = position >= headerCount;
        // Only inner positions are bound; header and footer holders keep their views unchanged.
        if (headerLessThanPosition && position < headerCount + dataItemCount) {
            innerAdapter.onBindViewHolder(holder, position - headerCount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type below MIN plus the header count is a header, and subtracting MIN gives its list
        // index.
        if (viewType < Integer.MIN_VALUE + getHeaderCount()) {
            View headerView = headerViews.get(viewType - Integer.MIN_VALUE);
            return new HeaderFooterViewHolder(headerView);
        } else if (viewType < -2147483638 + getFooterCount()) {
            View footerView = footerViews.get(viewType - -2147483638);
            return new HeaderFooterViewHolder(footerView);
        } else {
            // Removing the offset restores the view type the inner adapter reported.
            return innerAdapter.onCreateViewHolder(parent, viewType - getViewTypeOffset());
        }
    }

}
