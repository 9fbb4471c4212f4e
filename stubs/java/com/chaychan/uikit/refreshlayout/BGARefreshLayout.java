/*
 * The header added by setRefreshViewHolder sits at index 0 with height 0. A downward drag from the
 * top grows the header to half the drag distance and switches to RELEASE_REFRESH once it reaches
 * 60dp. Lifting then holds it at 60dp in REFRESHING until endRefreshing, which needs the view
 * holder to be set first.
 */
package com.chaychan.uikit.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for chaychan uikit's BGARefreshLayout: pull the content down (when it is at its top) past
 * the header height and release to refresh; the delegate is told, and endRefreshing() closes the
 * header. Scrolling the list to its end asks the delegate to load more.
 */
public class BGARefreshLayout extends LinearLayout {

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private final int mTouchSlop;
    private final int mRefreshHeight;
    private BGARefreshLayoutDelegate mDelegate;
    private BGANormalRefreshViewHolder mViewHolder;
    private RecyclerView mRecyclerView;
    private RefreshStatus mStatus = RefreshStatus.IDLE;
    private float mDownY;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder viewHolder) {
        mViewHolder = viewHolder;
        addView(viewHolder.mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void shouldHandleRecyclerViewLoadingMore(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1)
                        && mStatus != RefreshStatus.REFRESHING && mDelegate != null) {
                    // The delegate's boolean answer is not read here, whereas BGARefreshLayout
                    // shows its load-more footer only when that answer is true.
                    mDelegate.onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout.this);
                }
            }
        });
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mStatus;
    }

    public void endRefreshing() {
        changeStatus(RefreshStatus.IDLE, 0);
    }

    private void changeStatus(RefreshStatus status, int headerHeight) {
        mStatus = status;
        mViewHolder.changeToStatus(status);
        mViewHolder.mHeaderView.getLayoutParams().height = headerHeight;
        mViewHolder.mHeaderView.requestLayout();
    }

    private boolean contentAtTop() {
        View content = mRecyclerView != null ? mRecyclerView : getChildAt(getChildCount() - 1);
        return !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return mViewHolder != null && mStatus != RefreshStatus.REFRESHING
                    && ev.getY() - mDownY > mTouchSlop && contentAtTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mViewHolder == null || mStatus == RefreshStatus.REFRESHING) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int height = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                changeStatus(height >= mRefreshHeight ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN, height);
                break;
            default:
                if (mStatus == RefreshStatus.RELEASE_REFRESH) {
                    changeStatus(RefreshStatus.REFRESHING, mRefreshHeight);
                    if (mDelegate != null) {
                        mDelegate.onBGARefreshLayoutBeginRefreshing(this);
                    }
                } else {
                    endRefreshing();
                }
                break;
        }
        return true;
    }
}
