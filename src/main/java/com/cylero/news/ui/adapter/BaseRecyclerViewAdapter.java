/*
 * Keeps a list of items for a RecyclerView and gives out its size and the item at each position.
 * Subclasses create and bind rows through the nested ViewHolder, which inflates a layout into the
 * parent and looks up views inside it.
 */
package com.cylero.news.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; its ViewHolder inflates a layout and finds views in it.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }

    private final Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    private List<T> mData = new ArrayList<>();

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row. The argument must not be
     * null, because getItemCount calls size on it.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Resolves a colour resource through the context given at construction.
     */
    public int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(ViewGroup parent, int layoutId) {
            // Passing false for attachToRoot means the parent only supplies layout parameters;
            // RecyclerView attaches the row view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        public final View findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
