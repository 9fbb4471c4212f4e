/*
 * Shows the full menu passed in the data extra as a MenuModel, laid out in a four-column grid.
 * Tapping an item hands its gnid and this activity to StartWindow.getMenuName.
 */
package com.cylero.news.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.menu.MenuAdapter;
import com.menu.MenuModel;
import com.menu.StartWindow;

//全部菜单: 首页 "更多" 传来的完整菜单
public class MoreMenuActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_menu;
    }

    @Override
    protected void initView() {
        MenuAdapter menuAdapter = new MenuAdapter(this);
        RecyclerView rc_menu = findViewById(R.id.rc_menu);
        rc_menu.setLayoutManager(new GridLayoutManager(this, 4));
        menuAdapter.setOnItemClickListener((recyclerView, itemView, position) ->
                StartWindow.getMenuName(menuAdapter.getItem(position).getGnid(), this));
        rc_menu.setAdapter(menuAdapter);
        // The data extra is required: without it model is null and reading its rows throws.
        MenuModel model = (MenuModel) getIntent().getSerializableExtra("data");
        menuAdapter.setData(model.getRows());
    }

    @Override
    protected void initData() {
    }
}
