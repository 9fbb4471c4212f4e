/*
 * Base Fragment that inflates getLayoutId(), binds ButterKnife to the inflated view and calls
 * initView then initData once the view exists. onDestroyView unbinds, so bound fields are usable
 * only between onCreateView and onDestroyView.
 */
package com.brarebex.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 项目中的 Fragment 基类：布局、ButterKnife 绑定，创建视图后依次 initView、initData
 */
public abstract class MyFragment extends Fragment {

    private Unbinder mButterKnife;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mButterKnife = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mButterKnife.unbind();
    }
}
