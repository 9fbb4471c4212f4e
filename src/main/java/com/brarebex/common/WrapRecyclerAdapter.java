/*
 * Adapter that lists every item of a wrapped adapter followed by a list of footer views. Positions
 * below the inner count go to the inner adapter, and the rest map to footers by offset. An
 * observer registered in the constructor forwards the inner adapter's change notifications, so the
 * wrapper is the adapter set on the RecyclerView while the inner one only sends notifications.
 */
package com.brarebex.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给另一个适配器在列表末尾加上底部 View
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 底部 View 的类型从这个值往上数，不与被包装适配器的类型冲突 */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE;

    private final RecyclerView.Adapter mAdapter;
    private final List<View> mFooterViews = new ArrayList<>();

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Footers come after all inner items, so inner positions equal wrapper positions
                // and ranges are forwarded unchanged.
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are forwarded as a full refresh rather than a move.
                notifyDataSetChanged();
            }
        });
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int count = mAdapter.getItemCount();
        // With 5 inner items and 2 footers, position 6 gets type FOOTER_TYPE + 1, which
        // onCreateViewHolder maps back to mFooterViews.get(1).
        return position < count ? mAdapter.getItemViewType(position) : FOOTER_TYPE + position - count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types in [FOOTER_TYPE, FOOTER_TYPE + footer count) are footers; any other type is handed
        // to the inner adapter.
        if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + mFooterViews.size()) {
            // The footer View is wrapped as it is, and it has no binding step.
            return new RecyclerView.ViewHolder(mFooterViews.get(viewType - FOOTER_TYPE)) {};
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows are skipped because they carry no data to bind.
        if (position < mAdapter.getItemCount()) {
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Passed on so that an inner BaseAdapter still records the RecyclerView and applies its
        // default layout manager.
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
