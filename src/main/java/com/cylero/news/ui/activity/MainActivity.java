/*
 * Hosts three fragments (home, shop and mine) in one container. The bottom navigation swaps
 * between them by hiding the current fragment and showing or adding the chosen one. Each fragment
 * is created once and tagged with its index, then reused from the array or found again by tag in
 * the fragment manager, so switching tabs keeps each fragment's state.
 */
package com.cylero.news.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cylero.news.ui.fragment.HomeFragment;
import com.cylero.news.ui.fragment.MineFragment;
import com.cylero.news.ui.fragment.ShopFragment;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

//登录后的主页: 底部导航切换首页、购物车、我的
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    //首页、购物车、我的
    Fragment[] fragments = new Fragment[3];
    /**
     * Holds the fragment now visible; show hides it before another is shown.
     */
    Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigationView = findViewById(R.id.bottom_navigation);
        navigationView.setOnNavigationItemSelectedListener(this);
        // 三页先建好(如翻页容器), 按首页、购物车、我的次序加入(视图也按此次序), 各页第一次显示时才加载;
        // 登录带 "to"="main", 与其他入口一样先进首页
        show(0);
        show(1);
        show(2);
        show(0);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Any item other than home and shop maps to index 2.
        show(id == R.id.nav_home ? 0 : id == R.id.nav_shop ? 1 : 2);
        return true;
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragments[index] == null) {
            // The lookup by tag reuses a fragment already held by the manager, such as one
            // restored after recreation, instead of adding a duplicate.
            fragments[index] = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new HomeFragment() : index == 1 ? new ShopFragment() : new MineFragment();
            // The tag is the index as text, which is the same tag the lookup above uses.
            transaction.add(R.id.fl_content, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        current = fragments[index];
        // Each call commits its own transaction, so onCreate commits four in a row.
        transaction.commit();
    }
}
