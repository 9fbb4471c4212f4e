/*
 * Stores the three status texts and puts the one matching each status into a bare header TextView;
 * IDLE leaves the last text in place, and no arrow or progress image is shown.
 */
package com.chaychan.uikit.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for chaychan uikit's BGANormalRefreshViewHolder: the pull-down header, a text line that
 * follows the refresh status. No load-more footer is drawn (every caller passes false).
 */
public class BGANormalRefreshViewHolder {

    final TextView mHeaderView;
    private String mPullDownText;
    private String mReleaseText;
    private String mRefreshingText;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
    }

    public void setRefreshViewBackgroundColorRes(int colorRes) {
        mHeaderView.setBackgroundResource(colorRes);
    }

    public void setPullDownRefreshText(String text) {
        mPullDownText = text;
    }

    public void setReleaseRefreshText(String text) {
        mReleaseText = text;
    }

    public void setRefreshingText(String text) {
        mRefreshingText = text;
    }

    void changeToStatus(BGARefreshLayout.RefreshStatus status) {
        switch (status) {
            case PULL_DOWN:
                mHeaderView.setText(mPullDownText);
                break;
            case RELEASE_REFRESH:
                mHeaderView.setText(mReleaseText);
                break;
            case REFRESHING:
                mHeaderView.setText(mRefreshingText);
                break;
            default:
                break;
        }
    }
}
