/*
 * Registered by HeaderFooterAdapter on its inner adapter. Each callback re-announces the change on
 * the wrapper with positions shifted by the current header count. For example, with 2 headers an
 * insert at inner position 3 is reported at wrapper position 5. A whole-set change is passed on
 * unshifted.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Forwards changes of the wrapped adapter, shifted past the header views.
 */
class WrapperDataObserver
        extends RecyclerView.AdapterDataObserver
{
    /**
     * The wrapper whose notify methods receive the shifted positions.
     */
    final HeaderFooterAdapter wrapper;

    WrapperDataObserver(HeaderFooterAdapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Without positions there is nothing to shift, so the wrapper refreshes everything.
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        // The header count is read on each call, so headers added later shift the positions
        // forwarded afterwards.
        int headerCount = wrapper.getHeaderCount();
        wrapper.notifyItemRangeChanged(headerCount + positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        int headerCount = wrapper.getHeaderCount();
        wrapper.notifyItemRangeInserted(headerCount + positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        int headerCount = wrapper.getHeaderCount();
        // Both ends of the move are shifted by the same header count.
        wrapper.notifyItemMoved(fromPosition + headerCount, toPosition + headerCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        int headerCount = wrapper.getHeaderCount();
        // The removed range keeps its size and only moves by the header count.
        wrapper.notifyItemRangeRemoved(headerCount + positionStart, itemCount);
    }

}
