package com.cylero.news.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager adapter over added fragments. Out of lazy mode every page is created at once; in lazy
 * mode only the shown page and its neighbours, and only the shown one is resumed.
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<F> mFragments = new ArrayList<>();
    private boolean mLazyMode;

    public BaseFragmentAdapter(FragmentActivity activity) {
        // Only the shown page is resumed; the other created pages stay at most started.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        mFragments.add(fragment);
        // Without this notify the pager would not see the new page.
        notifyDataSetChanged();
    }

    /**
     * Read on every startUpdate. Switching lazy mode on later does not lower a page limit already
     * raised.
     */
    public void setLazyMode(boolean lazy) {
        mLazyMode = lazy;
    }

    @Override
    public F getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // A limit equal to the page count keeps every page created. In lazy mode the pager keeps
        // its own limit, one page on each side by default.
        if (!mLazyMode) {
            ((ViewPager) container).setOffscreenPageLimit(getCount());
        }
    }
}
