/*
 * Default methods route every screen state through the one HintLayout the implementer returns. A
 * list screen only supplies getHintLayout, calls showLoading before a request, and calls one of
 * the others when the request ends.
 */
package com.brarebex.action;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.widget.HintLayout;

import java.util.List;

/**
 * 界面状态：通过 HintLayout 显示加载中、完成、空数据、出错
 */
public interface StatusAction {

    HintLayout getHintLayout();

    default void showLoading() {
        getHintLayout().show(true, "加载中...", null);
    }

    default void showComplete() {
        getHintLayout().hide();
    }

    default void showEmpty() {
        getHintLayout().show(false, "暂无数据", null);
    }

    default void showError(View.OnClickListener listener) {
        getHintLayout().show(false, "请求出错，请点击重试", listener);
    }

    /** 列表换成查询返回的 rows，刷新 adapter，再显示内容或空数据 */
    default <T> void showRows(List<T> list, List<T> rows, RecyclerView.Adapter<?> adapter) {
        // rows must be a different list from list, because clearing first would otherwise empty
        // both.
        list.clear();
        list.addAll(rows);
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            showEmpty();
        } else {
            showComplete();
        }
    }
}
