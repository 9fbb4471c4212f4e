/*
 * Base RecyclerView adapter that keeps the Context and the RecyclerView it is attached to, and
 * puts item click, item long-click and per-view-id child click listeners on each row while binding
 * it. Listeners live in fields. Each setter calls notifyDataSetChanged so rows already on screen
 * are bound again and pick up the new listener. The RecyclerView reference is set on attach and
 * cleared on detach, and every listener callback receives it as its first argument.
 */
package com.brarebex.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：上下文、条目点击、条目长按和子控件点击监听
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    /**
     * Null before onAttachedToRecyclerView and after onDetachedFromRecyclerView; callbacks pass
     * whatever it holds at the moment of the click.
     */
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private final SparseArray<OnChildClickListener> mChildClickListeners = new SparseArray<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        View itemView = holder.itemView;
        if (mItemClickListener != null) {
            // getLayoutPosition is read when the click happens instead of capturing position. The
            // reported index then follows inserts or removals that moved the row without binding
            // it again.
            itemView.setOnClickListener(v -> mItemClickListener.onItemClick(mRecyclerView, v, holder.getLayoutPosition()));
        }
        if (mItemLongClickListener != null) {
            itemView.setOnLongClickListener(v -> mItemLongClickListener.onItemLongClick(mRecyclerView, v, holder.getLayoutPosition()));
        }
        // Each registered view id is looked up inside this row, and rows whose layout lacks that
        // id are skipped. One child listener can therefore serve several view types.
        for (int i = 0; i < mChildClickListeners.size(); i++) {
            OnChildClickListener listener = mChildClickListeners.valueAt(i);
            View childView = itemView.findViewById(mChildClickListeners.keyAt(i));
            if (childView != null) {
                childView.setOnClickListener(v -> listener.onChildClick(mRecyclerView, v, holder.getLayoutPosition()));
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // 没有设置布局管理器时默认用竖向列表
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
        notifyDataSetChanged();
    }

    /**
     * The map is keyed by view id, so registering the same id again replaces the earlier listener.
     */
    public void setOnChildClickListener(int id, OnChildClickListener listener) {
        mChildClickListeners.put(id, listener);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * The returned boolean goes straight back as the long-click result; true consumes the
         * event.
         */
        boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }
}
