/*
 * List-backed adapter on top of BaseAdapter. It holds the item list, and its inner ViewHolder
 * inflates a layout, binds ButterKnife fields, and receives onBindView(position) after the base
 * class has attached the click listeners. Subclasses return their own ViewHolder subtype from
 * onCreateViewHolder.
 */
package com.brarebex.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 项目中 RecyclerView 适配器基类：数据集合和 ButterKnife 绑定的 ViewHolder
 */
public abstract class MyAdapter<T> extends BaseAdapter<MyAdapter<T>.ViewHolder> {

    /**
     * Null until setData or addItem runs, and getItemCount reports 0 meanwhile. setData keeps the
     * caller's list itself, so addData, clearData, addItem and removeItem change that same list.
     */
    private List<T> mDataSet;

    public MyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.onBindView(position);
    }

    public void setData(List<T> data) {
        mDataSet = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDataSet;
    }

    public void addData(List<T> data) {
        // A missing or empty list is replaced by the incoming one instead of being appended to.
        if (mDataSet == null || mDataSet.size() == 0) {
            setData(data);
            return;
        }
        mDataSet.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (mDataSet == null) {
            return;
        }
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // getItem and removeItem expect a non-null list and a position inside it.
        return mDataSet.get(position);
    }

    public void addItem(T item) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        mDataSet.add(item);
        notifyItemInserted(mDataSet.size() - 1);
    }

    public void removeItem(int position) {
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(int layoutId) {
            // getRecyclerView() serves only as the parent for resolving LayoutParams; it is null
            // when the holder is created before the adapter is attached.
            super(LayoutInflater.from(getContext()).inflate(layoutId, getRecyclerView(), false));
            ButterKnife.bind(this, itemView);
        }

        public abstract void onBindView(int position);

        public <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
