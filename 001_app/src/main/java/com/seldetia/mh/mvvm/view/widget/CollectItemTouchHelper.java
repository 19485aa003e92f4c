/*
 * Drives drag-to-reorder for the shelf collection list through ItemTouchHelper. Dragging works
 * only while the adapter is in edit mode: in all four directions on a grid and only up or down
 * otherwise. Swipe flags are always 0. Each move swaps entries in both the item list and the
 * checked-state list so they stay aligned by index. The start of a drag enlarges the dragged view
 * and the return to idle shrinks it back.
 */
package com.seldetia.mh.mvvm.view.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.mh.mvvm.view.adapter.ShelfCollectionAdapter;

import app.common.util.BarUtils;

import java.util.Collections;

public class CollectItemTouchHelper extends ItemTouchHelper.Callback {

    /**
     * Captured on the first getMovementFlags call, because onSelectedChanged receives no
     * RecyclerView.
     */
    public RecyclerView recyclerView;
    /**
     * Must be set before any touch reaches this callback, since getMovementFlags dereferences it.
     */
    public ShelfCollectionAdapter adapter;
    public RecyclerView.ViewHolder currentViewHolder;

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
        final int dragFlags;
        if (adapter.isEditMode()) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
        } else {
            dragFlags = 0;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Shifts the item one step at a time: moving from 1 to 4 swaps (1,2), (2,3) and (3,4), so
        // the item lands at 4 and entries 2 to 4 each drop back one index.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(adapter.items, i, i + 1);
                // The checked states are swapped at the same indices; otherwise a selection would
                // stay at the old position.
                Collections.swap(adapter.getCheckedStates(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(adapter.items, i, i - 1);
                Collections.swap(adapter.getCheckedStates(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        currentViewHolder = null;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_DRAG:
                if (viewHolder != null) {
                    // A brief 10 ms vibration marks the start of the drag.
                    BarUtils.vibrate(adapter.getContext(), 10L);
                    currentViewHolder = viewHolder;
                    // An item animator is put back if one is missing, so notifyItemMoved animates
                    // the reorder.
                    if (recyclerView != null && recyclerView.getItemAnimator() == null) {
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                    }
                    currentViewHolder.itemView.animate()
                            .scaleX(1.1f)
                            .scaleY(1.1f)
                            .start();
                }
                break;
            case ItemTouchHelper.ACTION_STATE_IDLE:
                // Undoes the enlargement only if clearView has not already dropped the held
                // holder.
                if (currentViewHolder != null) {
                    currentViewHolder.itemView.animate()
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .start();
                }
                break;
        }
    }
}
