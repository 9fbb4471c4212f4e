package com.github.nukc.stateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for StateView: laid over a container's content, it shows a loading, empty or retry layout, or nothing. */
public class StateView extends FrameLayout {
    /**
     * Every layout id starts at 0 because the stub ships no layouts, so calling showLoading,
     * showEmpty or showRetry before setting that id fails to inflate; the library falls back to
     * its own default loading, empty and retry layouts.
     */
    private int mLoadingResource;
    private int mEmptyResource;
    private int mRetryResource;
    private OnRetryClickListener mRetryClickListener;

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public StateView(Context context) {
        super(context);
        setClickable(true);
        setVisibility(GONE);
    }

    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setLoadingResource(int loadingResource) {
        mLoadingResource = loadingResource;
    }

    public void setEmptyResource(int emptyResource) {
        mEmptyResource = emptyResource;
    }

    public void setRetryResource(int retryResource) {
        mRetryResource = retryResource;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void showLoading() {
        show(mLoadingResource);
    }

    public void showEmpty() {
        show(mEmptyResource);
    }

    public void showRetry() {
        show(mRetryResource).setOnClickListener(v -> {
            if (mRetryClickListener != null) {
                mRetryClickListener.onRetryClick();
            }
        });
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private View show(int layoutResource) {
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(layoutResource, this, false);
        addView(view);
        setVisibility(VISIBLE);
        bringToFront();
        return view;
    }
}
