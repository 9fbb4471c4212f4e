/*
 * Shows a points total taken from the intent's "jifen" extra above three tabs. Each tab is an
 * IntegralFragment built with its own argument: an empty string, "+" or "-". A ViewPager2 pages
 * between them, and TabLayoutMediator names the tabs from the same tabs array.
 */
package com.cylero.news.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.brarebex.common.MyActivity;
import com.example.cyleRoBao.PlaceOrder.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cylero.news.ui.fragment.IntegralFragment;

import java.util.ArrayList;

//积分
public class IntegralActivity extends MyActivity {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.view_pager)
    ViewPager2 view_pager;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    /**
     * tabs.length drives the item count, and fragments is indexed by the same position. Both must
     * therefore hold three entries in matching order.
     */
    final String[] tabs = new String[]{"全部", "获取", "使用"};
    ArrayList<Fragment> fragments = new ArrayList<>();
    String jifen = "";

    @Override
    protected int getLayoutId() {
        return com.qd.testcodeobfuscation.R.id.search_plate;
    }

    @Override
    protected void initView() {
        jifen = getIntent().getStringExtra("jifen");
        tv_jifen.setText(jifen);
    }

    @Override
    protected void initData() {
        initViewpage();
    }

    private void initViewpage() {
        // The arguments line up by position with the titles in tabs.
        fragments.add(IntegralFragment.newInstance(""));
        fragments.add(IntegralFragment.newInstance("+"));
        fragments.add(IntegralFragment.newInstance("-"));
        view_pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance already built for that position instead of creating a new
                // one.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return tabs.length;
            }
        });

        // TabLayoutMediator needs the pager's adapter set before attach, so this call must follow
        // setAdapter.
        new TabLayoutMediator(tab_layout, view_pager, (tab, position) -> tab.setText(tabs[position])).attach();
    }
}
