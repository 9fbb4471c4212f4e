/*
 * Shows two FhsqFragment pages in a ViewPager and switches between them from a bottom navigation
 * bar. initView wires the bar to this activity before initData builds the adapter and attaches it
 * to the pager. A result for request code 1001 stores its "search_txt" extra.
 */
package com.cylero.news.ui.activity;

import android.content.Intent;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brarebex.common.MyActivity;
import com.brarebex.common.MyFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cylero.news.ui.adapter.BaseFragmentAdapter;
import com.cylero.news.ui.fragment.FhsqFragment;
import com.qd.testcodeobfuscation.R;

public class FhsqActivity extends MyActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.style.TextAppearance_AppCompat_Widget_ActionBar_Subtitle)
    BottomNavigationView mBottomNavigationView;
    @BindView(com.example.cyleRoBao.PlaceOrder.R.id.mViewPager)
    ViewPager mViewPager;
    private BaseFragmentAdapter<MyFragment> mPagerAdapter;
    /**
     * Set only from onActivityResult when request 1001 returns data.
     */
    String search_txt;

    @Override
    protected int getLayoutId() {
        return R.id.titleDividerNoCustom;
    }

    @Override
    protected void initView() {
        //不对图标着色，显示图标原本的颜色
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    @Override
    protected void initData() {
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        // Page order matters: index 0 holds the "F" fragment and index 1 the "T" fragment,
        // matching menu_wsq and menu_ysq below.
        mPagerAdapter.addFragment(FhsqFragment.newInstance("F"));
        mPagerAdapter.addFragment(FhsqFragment.newInstance("T"));
        mPagerAdapter.setLazyMode(true);
        mViewPager.setAdapter(mPagerAdapter);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001){
            // A result without an Intent leaves search_txt unchanged.
            if (data != null) {
                search_txt = data.getStringExtra("search_txt");
            }
        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case com.example.cyleRoBao.PlaceOrder.R.id.menu_wsq:
                // Returning true makes the bar show the tapped item as selected; any other item id
                // returns false and the selection stays as it was.
                mViewPager.setCurrentItem(0);
                return true;

            case com.example.cyleRoBao.PlaceOrder.R.id.menu_ysq:
                mViewPager.setCurrentItem(1);
                return true;

            default:
                break;
        }
        return false;
    }

}
