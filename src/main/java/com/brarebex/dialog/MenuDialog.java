/*
 * Builds a list dialog from the dialog_menu layout. The builder puts a MenuAdapter into the
 * rv_menu_list RecyclerView. An item tap or a tap on tv_menu_cancel dismisses the dialog and then
 * calls the registered OnListener. setList and setListener can be called in any order, because the
 * listener field is read only when a click happens.
 */
package com.brarebex.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.common.BaseDialog;
import com.brarebex.common.MyAdapter;
import com.example.cyleRoBao.PlaceOrder.R;

import java.util.List;

/**
 * 底部菜单对话框：选中一项或取消后关闭
 */
public final class MenuDialog {

    /**
     * Raw types are suppressed because setList takes a raw List and the listener is stored as a
     * raw OnListener, so onSelected receives each item as an unchecked Object.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final MenuAdapter mAdapter;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_menu);
            setAnimStyle(R.style.BottomAnimStyle);
            mAdapter = new MenuAdapter(context);
            // The dialog is dismissed before the callback runs, so the listener sees a dialog that
            // is already closed; with no listener, a tap only closes it.
            mAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), position, mAdapter.getItem(position));
                }
            });
            ((RecyclerView) findViewById(R.id.rv_menu_list)).setAdapter(mAdapter);
            findViewById(R.id.tv_menu_cancel).setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            });
        }

        public Builder setList(List data) {
            mAdapter.setData(data);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    /**
     * T is the type of item the caller put in the list; onCancel has an empty default, so only
     * onSelected has to be implemented.
     */
    public interface OnListener<T> {

        void onSelected(BaseDialog dialog, int position, T t);

        default void onCancel(BaseDialog dialog) {
        }
    }

    /** 文字列表，MenuDialog 和 AddressDialog 共用 */
    static final class MenuAdapter extends MyAdapter<Object> {

        MenuAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        /**
         * The item layout's root view must itself be a TextView, since binding casts itemView
         * directly and shows each item's String.valueOf text.
         */
        final class ViewHolder extends MyAdapter<Object>.ViewHolder {

            ViewHolder() {
                super(R.layout.dialog_menu_item);
            }

            @Override
            public void onBindView(int position) {
                ((TextView) itemView).setText(String.valueOf(getItem(position)));
            }
        }
    }
}
