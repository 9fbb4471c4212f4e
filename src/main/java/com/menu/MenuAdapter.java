/*
 * Binds MenuModel.RowsBean items to item_menu rows through MyAdapter: Glide loads each row's img
 * into the icon view and gnmc is shown as the label.
 */
package com.menu;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarebex.common.MyAdapter;
import com.bumptech.glide.Glide;
import com.example.cyleRoBao.PlaceOrder.R;

//首页菜单: 图标和功能名称
public final class MenuAdapter extends MyAdapter<MenuModel.RowsBean> {

    public MenuAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    final class ViewHolder extends MyAdapter<MenuModel.RowsBean>.ViewHolder {
        /**
         * Field initializers run after super(R.layout.item_menu) returns, so these lookups see
         * whatever view that constructor set up.
         */
        ImageView img_icon = findViewById(R.id.img_icon);
        TextView tv_name = findViewById(R.id.tv_name);

        ViewHolder() {
            super(R.layout.item_menu);
        }

        @Override
        public void onBindView(int position) {
            // The bundled menu icon is shown while loading and again when loading fails.
            Glide.with(getContext()).load(getItem(position).getImg()).placeholder(R.mipmap.home_menu_icon).error(R.mipmap.home_menu_icon).into(img_icon);
            tv_name.setText(getItem(position).getGnmc());
        }
    }
}
