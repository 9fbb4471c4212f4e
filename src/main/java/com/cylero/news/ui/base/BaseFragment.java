/*
 * Base class for presenter-backed fragments that wait to load data until the fragment is first
 * visible. onCreate caches the host activity and builds the presenter. onCreateView inflates the
 * layout, binds views, wraps the root in a StateView and runs the three init hooks. onResume, when
 * the fragment is not hidden, and onHiddenChanged, when it is shown, both go through firstShown,
 * which calls loadData once per instance. onDestroy cancels the presenter's requests.
 */
package com.cylero.news.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.nukc.stateview.StateView;

import butterknife.ButterKnife;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    protected Activity mActivity;
    protected StateView mStateView;
    /**
     * Set to true before loadData runs and never reset, so a view recreated later on the same
     * instance does not load again.
     */
    private boolean mDataLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mPresenter = createPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        // The root is cast to ViewGroup, so a layout whose root is a plain View would throw
        // ClassCastException here.
        mStateView = StateView.inject((ViewGroup) rootView);
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment added in the hidden state still gets onResume, but it must wait for
        // onHiddenChanged(false) before loading.
        if (!isHidden()) {
            firstShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible matters; hiding the fragment neither loads data nor clears
        // the loaded flag.
        if (!hidden) {
            firstShown();
        }
    }

    //首次显示时加载数据
    private void firstShown() {
        if (!mDataLoaded) {
            mDataLoaded = true;
            loadData();
        }
    }

    protected abstract P createPresenter();

    protected abstract int provideContentViewId();

    protected abstract void loadData();

    public void initView(View rootView) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onUnsubscribe();
        }
    }
}
